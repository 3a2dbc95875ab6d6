/*
 * Reads the stored audio revision, asks the update service for the server's current one, and acts
 * only when the server is ahead. In that case it deletes each changed path that exists under the
 * Reader folder of the local audio directory, then stores the new revision. The revision is
 * written last, so an IOException from either service call leaves the old revision stored and the
 * retried run asks for the same changed files again. The Factory hands its update service to each
 * worker it makes.
 */
package com.garvalix.labs.androidquran.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.core.worker.WorkerFactory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.storage.KVStorage;
import com.garvalix.labs.androidquran.feature.audio.api.AudioUpdateService;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;

import java.io.File;
import java.io.IOException;

/**
 * Brings the downloaded recitations up to date: the files the server changed since the revision
 * seen last are deleted, so they are downloaded again when played, and the new revision is kept.
 * A network failure retries later.
 */
public class AudioUpdateWorker extends Worker {

    private static final String KEY_AUDIO_REVISION = "KEY_AUDIO_REVISION";

    public final AudioUpdateService audioUpdateService;

    public AudioUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params, AudioUpdateService audioUpdateService) {
        super(context, params);
        this.audioUpdateService = audioUpdateService;
    }

    @NonNull
    @Override
    public Result doWork() {
        // 0 is the default when nothing is stored yet, so a first run asks for the changes since
        // revision 0.
        int revision = KVStorage.openDefaultStorage().getInt(KEY_AUDIO_REVISION, 0);
        try {
            int current = audioUpdateService.getCurrentRevision();
            // An equal or lower server revision changes nothing and still succeeds. For example,
            // with 5 stored and 7 on the server, the files changed since 5 are deleted and then 7
            // is stored.
            if (current > revision) {
                File readers = new File(VoiceUtilsKt.getLocalFile(), "Reader");
                for (String path : audioUpdateService.getChangedFiles(revision)) {
                    File file = new File(readers, path);
                    // Only files on the device are deleted; a changed file that was never
                    // downloaded needs nothing.
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Reached only after the whole deletion loop has run, so the new revision is never
                // stored while the list of changed files is still unread.
                KVStorage.openDefaultStorage().putInt(KEY_AUDIO_REVISION, current);
            }
            return Result.success();
        } catch (IOException e) {
            // Retry asks WorkManager to run this work again later. Success is returned above
            // whether or not anything changed.
            return Result.retry();
        }
    }

    /** Builds the worker with the update service; the other values come with the component. */
    public static class Factory implements WorkerFactory {
        public final AudioUpdateService audioUpdateService;
        public final com.bb.aa.core.AudioManager2 audioManager;
        public final QuranSettings quranSettings;
        public final AppPreferences preferences;

        public Factory(AudioUpdateService audioUpdateService, com.bb.aa.core.AudioManager2 audioManager, QuranSettings quranSettings, AppPreferences preferences) {
            this.audioUpdateService = audioUpdateService;
            this.audioManager = audioManager;
            this.quranSettings = quranSettings;
            this.preferences = preferences;
        }

        @Override
        public ListenableWorker makeWorker(Context context, WorkerParameters params) {
            return new AudioUpdateWorker(context, params, audioUpdateService);
        }
    }
}
