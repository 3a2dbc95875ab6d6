package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.j;
import com.bb.aa.core.l;
import com.bb.aa.core.n;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

public final class PartialPageCheckingWorkerFactory implements d<PartialPageCheckingWorker.a> {
  public final javax.inject.Provider<com.bb.aa.oe.a> pageDatabase;

  public final javax.inject.Provider<h> quranSettings;

  public final javax.inject.Provider<l> pageManager;

  public final javax.inject.Provider<n> contentManager;

  public final javax.inject.Provider<j> pageCheckManager;

  public PartialPageCheckingWorkerFactory(javax.inject.Provider<com.bb.aa.oe.a> pageDatabase,
      javax.inject.Provider<h> quranSettings, javax.inject.Provider<l> pageManager,
      javax.inject.Provider<n> contentManager, javax.inject.Provider<j> pageCheckManager) {
    this.pageDatabase = pageDatabase;
    this.quranSettings = quranSettings;
    this.pageManager = pageManager;
    this.contentManager = contentManager;
    this.pageCheckManager = pageCheckManager;
  }

  @Override
  public PartialPageCheckingWorker.a get() {
    return newInstance(pageDatabase.get(), quranSettings.get(), pageManager.get(), contentManager.get(), pageCheckManager.get());
  }

  public static PartialPageCheckingWorkerFactory create(javax.inject.Provider<com.bb.aa.oe.a> pageDatabase,
      javax.inject.Provider<h> quranSettings, javax.inject.Provider<l> pageManager,
      javax.inject.Provider<n> contentManager, javax.inject.Provider<j> pageCheckManager) {
    return new PartialPageCheckingWorkerFactory(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }

  public static PartialPageCheckingWorker.a newInstance(com.bb.aa.oe.a pageDatabase,
      h quranSettings, l pageManager, n contentManager,
      j pageCheckManager) {
    return new PartialPageCheckingWorker.a(pageDatabase, quranSettings, pageManager, contentManager, pageCheckManager);
  }
}
