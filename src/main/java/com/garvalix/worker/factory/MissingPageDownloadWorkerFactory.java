package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.l;
import com.garvalix.labs.androidquran.worker.MissingPageDownloadWorker;

import okhttp3.OkHttpClient;

public final class MissingPageDownloadWorkerFactory implements d<MissingPageDownloadWorker.a> {
  public final javax.inject.Provider<com.bb.aa.oe.a> pageDatabase;

  public final javax.inject.Provider<h> quranSettings;

  public final javax.inject.Provider<l> pageManager;

  public final javax.inject.Provider<OkHttpClient> httpClient;

  public MissingPageDownloadWorkerFactory(javax.inject.Provider<com.bb.aa.oe.a> pageDatabase,
      javax.inject.Provider<h> quranSettings, javax.inject.Provider<l> pageManager,
      javax.inject.Provider<OkHttpClient> httpClient) {
    this.pageDatabase = pageDatabase;
    this.quranSettings = quranSettings;
    this.pageManager = pageManager;
    this.httpClient = httpClient;
  }

  @Override
  public MissingPageDownloadWorker.a get() {
    return newInstance(pageDatabase.get(), quranSettings.get(), pageManager.get(), httpClient.get());
  }

  public static MissingPageDownloadWorkerFactory create(javax.inject.Provider<com.bb.aa.oe.a> pageDatabase,
      javax.inject.Provider<h> quranSettings, javax.inject.Provider<l> pageManager,
      javax.inject.Provider<OkHttpClient> httpClient) {
    return new MissingPageDownloadWorkerFactory(pageDatabase, quranSettings, pageManager, httpClient);
  }

  public static MissingPageDownloadWorker.a newInstance(com.bb.aa.oe.a pageDatabase,
      h quranSettings, l pageManager, OkHttpClient httpClient) {
    return new MissingPageDownloadWorker.a(pageDatabase, quranSettings, pageManager, httpClient);
  }
}
