package com.garvalix.worker.factory;

import com.bb.aa.al.d;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;
import com.garvalix.labs.androidquran.worker.AudioUpdateWorker;

public final class AudioUpdateWorkerFactory implements d<AudioUpdateWorker.Factory> {
  public final com.bb.aa.mn.a<AudioUpdateService> audioUpdateService;

  public final com.bb.aa.mn.a<com.bb.aa.core.AudioManager2> audioManager;

  public final com.bb.aa.mn.a<QuranSettings> quranSettings;

  public final com.bb.aa.mn.a<AppPreferences> contentManager;

  public AudioUpdateWorkerFactory(
      com.bb.aa.mn.a<AudioUpdateService> audioUpdateService, com.bb.aa.mn.a<com.bb.aa.core.AudioManager2> audioManager,
      com.bb.aa.mn.a<QuranSettings> quranSettings, com.bb.aa.mn.a<AppPreferences> contentManager) {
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
      com.bb.aa.mn.a<com.bb.aa.core.AudioManager2> audioManager, com.bb.aa.mn.a<QuranSettings> quranSettings,
      com.bb.aa.mn.a<AppPreferences> contentManager) {
    return new AudioUpdateWorkerFactory(audioUpdateService, audioManager, quranSettings, contentManager);
  }

  public static AudioUpdateWorker.Factory newInstance(AudioUpdateService audioUpdateService, com.bb.aa.core.AudioManager2 audioManager,
      QuranSettings quranSettings, AppPreferences contentManager) {
    return new AudioUpdateWorker.Factory(audioUpdateService, audioManager, quranSettings, contentManager);
  }
}
