/*
 * Downloads every ayah of one sura for the selected reader as a single parallel okdownload batch.
 * ensureDownloading cancels the previous batch and starts a new one only when the sura differs
 * from currentSura. Each task carries its ayah under tag 1 and its local path under tag 2. Each
 * completed file is reported to VoicePlayerListManager, and when the current batch ends with the
 * sura still incomplete, currentSura is reset so the next request retries.
 */
package com.bb.aa.rg;

import com.bb.aa.qg.ReaderConfigManager;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.ArraysKt;
import com.blankj.utilcode.util.FileUtils;

public final class AyahAudioDownloader {
    /**
     * Sura of the batch being fetched, or -1 when there is none, which lets the next
     * ensureDownloading call start over.
     */
    public int currentSura = -1;
    /**
     * Latest batch; queueEnd compares against it so the end of a replaced batch does not reset
     * currentSura.
     */
    public com.liulishuo.okdownload.DownloadContext currentTask;
    public final com.liulishuo.okdownload.DownloadContextListener downloadCallback = new com.liulishuo.okdownload.DownloadContextListener() {

        @Override
        public void queueEnd(com.liulishuo.okdownload.DownloadContext context) {
            com.liulishuo.okdownload.DownloadTask[] tasks = context.getTasks();
            com.liulishuo.okdownload.DownloadTask firstTask = ArraysKt.getOrNull(tasks, 0);
            SuraAyah suraAyah = null;
            // Tasks are built from one sura, so the first task's ayah identifies the sura of the
            // whole batch.
            Object tag = firstTask != null ? firstTask.getTag(1) : null;
            if (tag instanceof SuraAyah) {
                suraAyah = (SuraAyah) tag;
            }
            SuraAyah firstAyah = suraAyah;
            // forget the sura so that a later request starts its download again
            if (context == AyahAudioDownloader.this.currentTask && firstAyah != null && !VoiceUtilsKt.isSuraDownloaded(firstAyah.sura)) {
                AyahAudioDownloader.this.currentSura = -1;
            }
        }

        @Override
        public void taskEnd(com.liulishuo.okdownload.DownloadContext context, com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception exception, int remainCount) {
            if (cause == EndCause.COMPLETED) {
                // Tags of the wrong type become null rather than failing the cast.
                Object path = task.getTag(2);
                if (!(path instanceof String)) {
                    path = null;
                }
                String str = (String) path;
                VoicePlayerListManager voicePlayerListManager = VoicePlayerListManager.INSTANCE;
                Object ayah = task.getTag(1);
                if (!(ayah instanceof SuraAyah)) {
                    ayah = null;
                }
                voicePlayerListManager.onAyahDownloaded((SuraAyah) ayah, str);
            }
        }
    };
    public final com.liulishuo.okdownload.DownloadListener taskEventListener = new AyahAudioTaskListener();

    public final void startDownload(SuraAyah suraAyah) {
        // Recorded first so ensureDownloading treats this sura as already in progress.
        this.currentSura = suraAyah.sura;
        Iterable<SuraAyah> ayahs = buildAyahList(suraAyah);
        String audioDirectory = VoiceUtilsKt.getReaderDir(ReaderConfigManager.instance.getSelectedReader());
        FileUtils.createOrExistsDir(audioDirectory);
        com.liulishuo.okdownload.DownloadContext.QueueSet queueSet = new com.liulishuo.okdownload.DownloadContext.QueueSet();
        queueSet.setParentPathFile(new File(audioDirectory));
        // Progress callbacks for each task come at most every 150 ms.
        queueSet.setMinIntervalMillisCallbackProcess(150);
        com.liulishuo.okdownload.DownloadContext.Builder builder = queueSet.commit();
        for (SuraAyah ayah : ayahs) {
            com.liulishuo.okdownload.DownloadTask task = builder.bind(VoiceUtilsKt.getRemoteAyahUrl(ayah, ReaderConfigManager.instance.getSelectedReader()));
            task.addTag(1, ayah);
            task.addTag(2, VoiceUtilsKt.getLocalAyahPath(ayah, ReaderConfigManager.instance.getSelectedReader()));
        }
        builder.setListener(this.downloadCallback);
        com.liulishuo.okdownload.DownloadContext call = builder.build();
        this.currentTask = call;
        if (call != null) {
            // taskEventListener only logs per task; completion handling is in downloadCallback,
            // set on the builder.
            call.startOnParallel(this.taskEventListener);
        }
    }

    public final ArrayList<SuraAyah> buildAyahList(SuraAyah suraAyah) {
        // For a sura whose count is 7, the list is (sura,1) through (sura,7), numbered from 1.
        int ayahCount = VoiceManager.INSTANCE.getQuranInfo().getNumberOfAyahs(suraAyah.sura);
        ArrayList<SuraAyah> list = new ArrayList<>();
        for (int ayah = 1; ayah <= ayahCount; ayah++) {
            list.add(new SuraAyah(suraAyah.sura, ayah));
        }
        return list;
    }

    public final void cancelDownload() {
        com.liulishuo.okdownload.DownloadContext call = this.currentTask;
        if (call != null) {
            call.stop();
        }
        // Reset even when there is no batch, so the next ensureDownloading for any sura starts a
        // new download.
        this.currentSura = -1;
    }

    public final void ensureDownloading(SuraAyah suraAyah) {
        if (ReaderConfigManager.instance.getSelectedReader() == null) {
            return;
        }
        if (this.currentSura != suraAyah.sura) {
            cancelDownload();
            startDownload(suraAyah);
        }
    }
}
