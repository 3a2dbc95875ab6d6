package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.n;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;
import com.garvalix.labs.androidquran.worker.AudioUpdateWorker;

public final class AudioUpdateWorkerFactory implements d<AudioUpdateWorker.a> {
  public final javax.inject.Provider<AudioUpdateService> audioUpdateService;

  public final javax.inject.Provider<com.bb.aa.og.c> audioManager;

  public final javax.inject.Provider<h> quranSettings;

  public final javax.inject.Provider<n> contentManager;

  public AudioUpdateWorkerFactory(
      javax.inject.Provider<AudioUpdateService> audioUpdateService, javax.inject.Provider<com.bb.aa.og.c> audioManager,
      javax.inject.Provider<h> quranSettings, javax.inject.Provider<n> contentManager) {
    this.audioUpdateService = audioUpdateService;
    this.audioManager = audioManager;
    this.quranSettings = quranSettings;
    this.contentManager = contentManager;
  }

  @Override
  public AudioUpdateWorker.a get() {
    return newInstance(audioUpdateService.get(), audioManager.get(), quranSettings.get(), contentManager.get());
  }

  public static AudioUpdateWorkerFactory create(javax.inject.Provider<AudioUpdateService> audioUpdateService,
      javax.inject.Provider<com.bb.aa.og.c> audioManager, javax.inject.Provider<h> quranSettings,
      javax.inject.Provider<n> contentManager) {
    return new AudioUpdateWorkerFactory(audioUpdateService, audioManager, quranSettings, contentManager);
  }

  public static AudioUpdateWorker.a newInstance(AudioUpdateService audioUpdateService, com.bb.aa.og.c audioManager,
      h quranSettings, n contentManager) {
    return new AudioUpdateWorker.a(audioUpdateService, audioManager, quranSettings, contentManager);
  }
}
