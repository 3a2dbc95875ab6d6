/*
 * Supplies MissingPageDownloadWorker.Factory objects through Dagger's Factory interface. The class
 * keeps Providers for the Quran info, settings, screen info and OkHttpClient, and get() resolves
 * all four and hands them to newInstance, which builds a new worker factory on each call. create
 * wraps the constructor for callers that hold only Providers.
 */
package com.garvalix.worker.factory;

import dagger.internal.Factory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.labs.androidquran.worker.MissingPageDownloadWorker;

import okhttp3.OkHttpClient;

public final class MissingPageDownloadWorkerFactory implements Factory<MissingPageDownloadWorker.Factory> {
  /**
   * Nothing is resolved at construction; each Provider is read only inside get().
   */
  public final javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo;

  public final javax.inject.Provider<QuranSettings> quranSettings;

  public final javax.inject.Provider<ScreenInfo> screenInfo;

  public final javax.inject.Provider<OkHttpClient> httpClient;

  public MissingPageDownloadWorkerFactory(javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> screenInfo,
      javax.inject.Provider<OkHttpClient> httpClient) {
    this.quranInfo = quranInfo;
    this.quranSettings = quranSettings;
    this.screenInfo = screenInfo;
    this.httpClient = httpClient;
  }

  @Override
  public MissingPageDownloadWorker.Factory get() {
    // Every call builds a new MissingPageDownloadWorker.Factory, while the shared OkHttpClient and
    // other objects are whatever the providers return.
    return newInstance(quranInfo.get(), quranSettings.get(), screenInfo.get(), httpClient.get());
  }

  public static MissingPageDownloadWorkerFactory create(javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> screenInfo,
      javax.inject.Provider<OkHttpClient> httpClient) {
    return new MissingPageDownloadWorkerFactory(quranInfo, quranSettings, screenInfo, httpClient);
  }

  public static MissingPageDownloadWorker.Factory newInstance(com.app.core.info.QuranInfo quranInfo,
      QuranSettings quranSettings, ScreenInfo screenInfo, OkHttpClient httpClient) {
    return new MissingPageDownloadWorker.Factory(quranInfo, quranSettings, screenInfo, httpClient);
  }
}
