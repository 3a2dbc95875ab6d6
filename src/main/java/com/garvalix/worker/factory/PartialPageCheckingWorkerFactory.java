package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.j;
import com.bb.aa.core.l;
import com.bb.aa.core.n;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

public final class PartialPageCheckingWorkerFactory implements d<PartialPageCheckingWorker.Factory> {
  public final com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase;

  public final com.bb.aa.mn.a<h> quranSettings;

  public final com.bb.aa.mn.a<l> pageManager;

  public final com.bb.aa.mn.a<n> contentManager;

  public final com.bb.aa.mn.a<j> pageCheckManager;

  public PartialPageCheckingWorkerFactory(com.bb.aa.mn.a<com.bb.aa.oe.a> pageDatabase,
      com.bb.aa.mn.a<h> quranSettings, com.bb.aa.mn.a<l> pageManager,
      com.bb.aa.mn.a<n> contentManager, com.bb.aa.mn.a<j> pageCheckManager) {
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
      com.bb.aa.mn.a<h> quranSettings, com.bb.aa.mn.a<l> pageManager,
      com.bb.aa.mn.a<n> contentManager, com.bb.aa.mn.a<j> pageCheckManager) {
    return new PartialPageCheckingWorkerFactory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }

  public static PartialPageCheckingWorker.Factory newInstance(com.bb.aa.oe.a pageDatabase,
      h quranSettings, l pageManager, n contentManager,
      j pageCheckManager) {
    return new PartialPageCheckingWorker.Factory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }
}
