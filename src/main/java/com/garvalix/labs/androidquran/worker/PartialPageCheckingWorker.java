/*
 * doWork lists the same images folder that MissingPageDownloadWorker fills and deletes each
 * regular file of zero length. Only deletions that succeed are counted. A nonzero count enqueues a
 * one-time MissingPageDownloadWorker with this worker's own input data, so the page url format
 * must already be in this work's input; without it, that worker fails. The result is success in
 * every case.
 */
package com.garvalix.labs.androidquran.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.core.worker.WorkerFactory;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.PageCheckManager;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.core.AppPreferences;

import java.io.File;

/**
 * Looks for page images that a broken download left empty in the Quran data folder's images
 * folder, deletes them, and when it found any hands the same input (the page url format) to
 * MissingPageDownloadWorker to fetch them again.
 */
public class PartialPageCheckingWorker extends Worker {

    public PartialPageCheckingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // listFiles gives null when the folder is missing or cannot be read; the null check then
        // leaves the count at 0.
        File[] files = MissingPageDownloadWorker.imagesDir(getApplicationContext()).listFiles();
        int deleted = 0;
        if (files != null) {
            for (File file : files) {
                // isFile skips subfolders, and the && order means delete runs only on empty files.
                // A delete that fails is not counted.
                if (file.isFile() && file.length() == 0 && file.delete()) {
                    deleted++;
                }
            }
        }
        // The re-download is queued only when something was removed. Once queued, it fetches every
        // missing page, not only the ones deleted here.
        if (deleted > 0) {
            WorkManager.getInstance(getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(MissingPageDownloadWorker.class)
                    .setInputData(getInputData()).build());
        }
        // Success is returned even when nothing was found or deleted.
        return Result.success();
    }

    public static class Factory implements WorkerFactory {
        public final com.app.core.info.QuranInfo quranInfo;
        public final QuranSettings quranSettings;
        public final ScreenInfo screenInfo;
        public final AppPreferences preferences;
        public final PageCheckManager pageCheckManager;

        public Factory(com.app.core.info.QuranInfo quranInfo, QuranSettings quranSettings, ScreenInfo screenInfo, AppPreferences preferences, PageCheckManager pageCheckManager) {
            this.quranInfo = quranInfo;
            this.quranSettings = quranSettings;
            this.screenInfo = screenInfo;
            this.preferences = preferences;
            this.pageCheckManager = pageCheckManager;
        }

        @Override
        public ListenableWorker makeWorker(Context context, WorkerParameters params) {
            return new PartialPageCheckingWorker(context, params);
        }
    }
}
