package com.garvalix.worker.factory;

import dagger.internal.Factory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.labs.androidquran.worker.MissingPageDownloadWorker;

import okhttp3.OkHttpClient;

public final class MissingPageDownloadWorkerFactory implements Factory<MissingPageDownloadWorker.Factory> {
  public final javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase;

  public final javax.inject.Provider<QuranSettings> quranSettings;

  public final javax.inject.Provider<ScreenInfo> pageManager;

  public final javax.inject.Provider<OkHttpClient> httpClient;

  public MissingPageDownloadWorkerFactory(javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> pageManager,
      javax.inject.Provider<OkHttpClient> httpClient) {
    this.pageDatabase = pageDatabase;
    this.quranSettings = quranSettings;
    this.pageManager = pageManager;
    this.httpClient = httpClient;
  }

  @Override
  public MissingPageDownloadWorker.Factory get() {
    return newInstance(pageDatabase.get(), quranSettings.get(), pageManager.get(), httpClient.get());
  }

  public static MissingPageDownloadWorkerFactory create(javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> pageManager,
      javax.inject.Provider<OkHttpClient> httpClient) {
    return new MissingPageDownloadWorkerFactory(pageDatabase, quranSettings, pageManager, httpClient);
  }

  public static MissingPageDownloadWorker.Factory newInstance(com.app.core.info.QuranInfo pageDatabase,
      QuranSettings quranSettings, ScreenInfo pageManager, OkHttpClient httpClient) {
    return new MissingPageDownloadWorker.Factory(pageDatabase, quranSettings, pageManager, httpClient);
  }
}
