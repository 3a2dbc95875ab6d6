/*
 * Supplies PartialPageCheckingWorker.Factory objects through Dagger's Factory interface. It keeps
 * five Providers, and get() resolves each of them and passes the values to newInstance, which
 * constructs a new PartialPageCheckingWorker.Factory every time. create wraps the constructor, and
 * newInstance serves callers that already hold the five dependencies.
 */
package com.garvalix.worker.factory;

import dagger.internal.Factory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.PageCheckManager;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.worker.PartialPageCheckingWorker;

public final class PartialPageCheckingWorkerFactory implements Factory<PartialPageCheckingWorker.Factory> {
  public final javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo;

  public final javax.inject.Provider<QuranSettings> quranSettings;

  public final javax.inject.Provider<ScreenInfo> screenInfo;

  public final javax.inject.Provider<AppPreferences> preferences;

  /**
   * Last of the five providers, matching the last parameter of the worker factory's constructor.
   */
  public final javax.inject.Provider<PageCheckManager> pageCheckManager;

  public PartialPageCheckingWorkerFactory(javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> screenInfo,
      javax.inject.Provider<AppPreferences> preferences, javax.inject.Provider<PageCheckManager> pageCheckManager) {
    this.quranInfo = quranInfo;
    this.quranSettings = quranSettings;
    this.screenInfo = screenInfo;
    this.preferences = preferences;
    this.pageCheckManager = pageCheckManager;
  }

  @Override
  public PartialPageCheckingWorker.Factory get() {
    // All five providers are read on every call, so instance sharing between results depends on
    // each provider's scope.
    return newInstance(quranInfo.get(), quranSettings.get(), screenInfo.get(), preferences.get(), pageCheckManager.get());
  }

  public static PartialPageCheckingWorkerFactory create(javax.inject.Provider<com.app.core.info.QuranInfo> quranInfo,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<ScreenInfo> screenInfo,
      javax.inject.Provider<AppPreferences> preferences, javax.inject.Provider<PageCheckManager> pageCheckManager) {
    return new PartialPageCheckingWorkerFactory(quranInfo, quranSettings, screenInfo, preferences, pageCheckManager);
  }

  public static PartialPageCheckingWorker.Factory newInstance(com.app.core.info.QuranInfo quranInfo,
      QuranSettings quranSettings, ScreenInfo screenInfo, AppPreferences preferences,
      PageCheckManager pageCheckManager) {
    // The argument order must match PartialPageCheckingWorker.Factory's constructor exactly;
    // reordering parameters of the same type here would compile but swap dependencies.
    return new PartialPageCheckingWorker.Factory(quranInfo, quranSettings, screenInfo, preferences, pageCheckManager);
  }
}
