package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.PageCheckManager;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

public final class PartialPageCheckingWorkerFactory implements d<PartialPageCheckingWorker.Factory> {
  public final com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase;

  public final com.bb.aa.mn.a<QuranSettings> quranSettings;

  public final com.bb.aa.mn.a<ScreenInfo> pageManager;

  public final com.bb.aa.mn.a<AppPreferences> contentManager;

  public final com.bb.aa.mn.a<PageCheckManager> pageCheckManager;

  public PartialPageCheckingWorkerFactory(com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase,
      com.bb.aa.mn.a<QuranSettings> quranSettings, com.bb.aa.mn.a<ScreenInfo> pageManager,
      com.bb.aa.mn.a<AppPreferences> contentManager, com.bb.aa.mn.a<PageCheckManager> pageCheckManager) {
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

  public static PartialPageCheckingWorkerFactory create(com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase,
      com.bb.aa.mn.a<QuranSettings> quranSettings, com.bb.aa.mn.a<ScreenInfo> pageManager,
      com.bb.aa.mn.a<AppPreferences> contentManager, com.bb.aa.mn.a<PageCheckManager> pageCheckManager) {
    return new PartialPageCheckingWorkerFactory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }

  public static PartialPageCheckingWorker.Factory newInstance(com.bb.aa.oe.a pageDatabase,
      QuranSettings quranSettings, ScreenInfo pageManager, AppPreferences contentManager,
      PageCheckManager pageCheckManager) {
    return new PartialPageCheckingWorker.Factory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }
}
