/*
 * Supplies AudioUpdateWorker.Factory objects through Dagger's Factory interface. The class holds
 * four Providers, and each get() call takes one value from every provider and passes them, in
 * constructor order, to newInstance, which builds a fresh AudioUpdateWorker.Factory. create is a
 * static wrapper around the constructor, and newInstance lets a caller that already holds the four
 * dependencies skip the providers.
 */
package com.garvalix.worker.factory;

import dagger.internal.Factory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;
import com.garvalix.labs.androidquran.worker.AudioUpdateWorker;

public final class AudioUpdateWorkerFactory implements Factory<AudioUpdateWorker.Factory> {
  /**
   * Stored as Providers rather than instances, so no dependency is resolved until get() runs.
   */
  public final javax.inject.Provider<AudioUpdateService> audioUpdateService;

  public final javax.inject.Provider<com.bb.aa.core.AudioManager2> audioManager;

  public final javax.inject.Provider<QuranSettings> quranSettings;

  public final javax.inject.Provider<AppPreferences> preferences;

  public AudioUpdateWorkerFactory(
      javax.inject.Provider<AudioUpdateService> audioUpdateService, javax.inject.Provider<com.bb.aa.core.AudioManager2> audioManager,
      javax.inject.Provider<QuranSettings> quranSettings, javax.inject.Provider<AppPreferences> preferences) {
    this.audioUpdateService = audioUpdateService;
    this.audioManager = audioManager;
    this.quranSettings = quranSettings;
    this.preferences = preferences;
  }

  @Override
  public AudioUpdateWorker.Factory get() {
    // The providers are asked again on every call, so whether two results share the same service
    // or settings objects depends on how each Provider is scoped, not on this class.
    return newInstance(audioUpdateService.get(), audioManager.get(), quranSettings.get(), preferences.get());
  }

  public static AudioUpdateWorkerFactory create(javax.inject.Provider<AudioUpdateService> audioUpdateService,
      javax.inject.Provider<com.bb.aa.core.AudioManager2> audioManager, javax.inject.Provider<QuranSettings> quranSettings,
      javax.inject.Provider<AppPreferences> preferences) {
    return new AudioUpdateWorkerFactory(audioUpdateService, audioManager, quranSettings, preferences);
  }

  public static AudioUpdateWorker.Factory newInstance(AudioUpdateService audioUpdateService, com.bb.aa.core.AudioManager2 audioManager,
      QuranSettings quranSettings, AppPreferences preferences) {
    return new AudioUpdateWorker.Factory(audioUpdateService, audioManager, quranSettings, preferences);
  }
}
