package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.h;
import com.bb.aa.core.n;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;
import com.garvalix.labs.androidquran.worker.AudioUpdateWorker;

public final class AudioUpdateWorkerFactory implements d<AudioUpdateWorker.Factory> {
  public final com.bb.aa.mn.a<AudioUpdateService> audioUpdateService;

  public final com.bb.aa.mn.a<com.bb.aa.og.c> audioManager;

  public final com.bb.aa.mn.a<h> quranSettings;

  public final com.bb.aa.mn.a<n> contentManager;

  public AudioUpdateWorkerFactory(
      com.bb.aa.mn.a<AudioUpdateService> audioUpdateService, com.bb.aa.mn.a<com.bb.aa.og.c> audioManager,
      com.bb.aa.mn.a<h> quranSettings, com.bb.aa.mn.a<n> contentManager) {
    this.audioUpdateService = audioUpdateService;
    this.audioManager = audioManager;
    this.quranSettings = quranSettings;
    this.contentManager = contentManager;
  }

  @Override
  public AudioUpdateWorker.Factory get() {
    return newInstance(audioUpdateService.get(), audioManager.get(), quranSettings.get(), contentManager.get());
  }

  public static AudioUpdateWorkerFactory create(com.bb.aa.mn.a<AudioUpdateService> audioUpdateService,
      com.bb.aa.mn.a<com.bb.aa.og.c> audioManager, com.bb.aa.mn.a<h> quranSettings,
      com.bb.aa.mn.a<n> contentManager) {
    return new AudioUpdateWorkerFactory(audioUpdateService, audioManager, quranSettings, contentManager);
  }

  public static AudioUpdateWorker.Factory newInstance(AudioUpdateService audioUpdateService, com.bb.aa.og.c audioManager,
      h quranSettings, n contentManager) {
    return new AudioUpdateWorker.Factory(audioUpdateService, audioManager, quranSettings, contentManager);
  }
}
