package com.garvalix.worker.factory;

import dagger.internal.Factory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.PageCheckManager;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

public final class PartialPageCheckingWorkerFactory implements Factory<PartialPageCheckingWorker.Factory> {
  public final javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase;

  public final javax.inject.Provider<QuranSettings> quranSettings;

  public final javax.inject.Provider<ScreenInfo> pageManager;

  public final javax.inject.Provider<AppPreferences> contentManager;

  public final javax.inject.Provider<PageCheckManager> pageCheckManager;

  public PartialPageCheckingWorkerFactory(javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> pageManager,
      javax.inject.Provider<AppPreferences> contentManager, javax.inject.Provider<PageCheckManager> pageCheckManager) {
    this.pageDatabase = pageDatabase;
    this.quranSettings = quranSettings;
    this.pageManager = pageManager;
    this.contentManager = contentManager;
    this.pageCheckManager = pageCheckManager;
  }

  @Override
  public PartialPageCheckingWorker.Factory get() {
    return newInstance(pageDatabase.get(), quranSettings.get(), pageManager.get(), contentManager.get(), pageCheckManager.get());
  }

  public static PartialPageCheckingWorkerFactory create(javax.inject.Provider<com.app.core.info.QuranInfo> pageDatabase,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> pageManager,
      javax.inject.Provider<AppPreferences> contentManager, javax.inject.Provider<PageCheckManager> pageCheckManager) {
    return new PartialPageCheckingWorkerFactory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }

  public static PartialPageCheckingWorker.Factory newInstance(com.app.core.info.QuranInfo pageDatabase,
      QuranSettings quranSettings, ScreenInfo pageManager, AppPreferences contentManager,
      PageCheckManager pageCheckManager) {
    return new PartialPageCheckingWorker.Factory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }
}
