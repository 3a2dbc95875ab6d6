/*
 * Static setter that assigns the given worker factory to the application helper's field. It
 * replaces any earlier factory and stores null just as given.
 */
package com.bb.aa.worker;

import com.garvalix.labs.androidquran.QuranApplicationHelper;

import com.app.core.worker.QuranWorkerFactory;

public final class WorkerFactoryInstaller {
  public static void setQuranWorkerFactory(
      QuranApplicationHelper quranApplication, QuranWorkerFactory factory) {
    quranApplication.quranWorkerFactory = factory;
  }
}
