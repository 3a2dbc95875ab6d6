package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.l;
import com.garvalix.labs.androidquran.worker.MissingPageDownloadWorker;

import okhttp3.OkHttpClient;

public final class MissingPageDownloadWorkerFactory implements d<MissingPageDownloadWorker.Factory> {
  public final com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase;

  public final com.bb.aa.mn.a<h> quranSettings;

  public final com.bb.aa.mn.a<l> pageManager;

  public final com.bb.aa.mn.a<OkHttpClient> httpClient;

  public MissingPageDownloadWorkerFactory(com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase,
      com.bb.aa.mn.a<h> quranSettings, com.bb.aa.mn.a<l> pageManager,
      com.bb.aa.mn.a<OkHttpClient> httpClient) {
    this.pageDatabase = pageDatabase;
    this.quranSettings = quranSettings;
    this.pageManager = pageManager;
    this.httpClient = httpClient;
  }

  @Override
  public MissingPageDownloadWorker.Factory get() {
    return newInstance(pageDatabase.get(), quranSettings.get(), pageManager.get(), httpClient.get());
  }

  public static MissingPageDownloadWorkerFactory create(com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase,
      com.bb.aa.mn.a<h> quranSettings, com.bb.aa.mn.a<l> pageManager,
      com.bb.aa.mn.a<OkHttpClient> httpClient) {
    return new MissingPageDownloadWorkerFactory(pageDatabase, quranSettings, pageManager, httpClient);
  }

  public static MissingPageDownloadWorker.Factory newInstance(com.bb.aa.oe.a pageDatabase,
      h quranSettings, l pageManager, OkHttpClient httpClient) {
    return new MissingPageDownloadWorker.Factory(pageDatabase, quranSettings, pageManager, httpClient);
  }
}
