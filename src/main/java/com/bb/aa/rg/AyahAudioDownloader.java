package com.bb.aa.rg;

import kotlin.collections.ArraysKt;
import com.bb.aa.qg.ReaderConfigManager;
import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;

import java.io.File;
import java.util.ArrayList;

/**
 * Downloads the audio for every ayah of one sura at a time. A currentSura of -1 means no sura is
 * being downloaded.
 */
public final class AyahAudioDownloader {
    public int currentSura = -1;
    public com.bb.aa.ob.a currentTask;
    public final com.bb.aa.ob.b downloadCallback = new com.bb.aa.ob.b() {

        @Override
        public void b(com.bb.aa.ob.a context) {
            com.bb.aa.ob.e[] tasks = context.d();
            com.bb.aa.ob.e firstTask = ArraysKt.getOrNull(tasks, 0);
            SuraAyah suraAyah = null;
            // Key 1 holds the ayah set in startDownload. A missing tag or another type leaves
            // suraAyah null.
            Object tag = firstTask != null ? firstTask.D(1) : null;
            if (tag instanceof SuraAyah) {
                suraAyah = (SuraAyah) tag;
            }
            SuraAyah firstAyah = suraAyah;
            // forget the sura so that a later request starts its download again
            if (firstAyah != null && !VoiceUtilsKt.isSuraDownloaded(firstAyah.sura)) {
                AyahAudioDownloader.this.currentSura = -1;
            }
        }

        @Override
        public void a(com.bb.aa.ob.a context, com.bb.aa.ob.e task, EndCause cause, Exception exception, int remainCount) {
            // Only completed tasks are reported. If tag 1 or 2 is missing or of another type, null
            // is passed on in its place.
            if (cause == EndCause.COMPLETED) {
                Object path = task.D(2);
                if (!(path instanceof String)) {
                    path = null;
                }
                String str = (String) path;
                VoicePlayerListManager voicePlayerListManager = VoicePlayerListManager.INSTANCE;
                Object ayah = task.D(1);
                if (!(ayah instanceof SuraAyah)) {
                    ayah = null;
                }
                voicePlayerListManager.onAyahDownloaded((SuraAyah) ayah, str);
            }
        }
    };
    public final com.bb.aa.ob.c taskEventListener = new AyahAudioTaskListener();

    public final void startDownload(SuraAyah suraAyah) {
        // Set before the queue is built, so repeated ensureDownloading calls for this sura do not
        // restart it.
        this.currentSura = suraAyah.sura;
        Iterable<SuraAyah> ayahs = buildAyahList(suraAyah);
        String audioDirectory = VoiceUtilsKt.getAudioDirectory(null, 1, null);
        FileUtils.createOrExistsDir(audioDirectory);
        com.bb.aa.ob.a.e queueSet = new com.bb.aa.ob.a.e();
        queueSet.n(new File(audioDirectory));
        queueSet.m(150);
        com.bb.aa.ob.a.c builder = queueSet.l();
        // Each ayah gets one task, tagged with the ayah (key 1) and its file path (key 2). The
        // callbacks read these back.
        for (SuraAyah ayah : ayahs) {
            com.bb.aa.ob.e task = builder.b(VoiceUtilsKt.getAyahUrl(ayah, null, 2, null));
            task.i(1, ayah);
            task.i(2, VoiceUtilsKt.getAyahFilePath(ayah, null, 1, null));
        }
        builder.d(this.downloadCallback);
        com.bb.aa.ob.a call = builder.c();
        this.currentTask = call;
        // currentTask may stay null here, and cancelDownload allows for that.
        if (call != null) {
            call.g(this.taskEventListener);
        }
    }

    public final ArrayList<SuraAyah> buildAyahList(SuraAyah suraAyah) {
        // Ayahs are numbered from 1 to the count inclusive, so a 7-ayah sura gives 1..7. A count
        // of zero gives an empty list.
        int ayahCount = VoiceManager.INSTANCE.getQuranInfo().getNumberOfAyahs(suraAyah.sura);
        ArrayList<SuraAyah> list = new ArrayList<>();
        for (int ayah = 1; ayah <= ayahCount; ayah++) {
            list.add(new SuraAyah(suraAyah.sura, ayah));
        }
        return list;
    }

    public final void cancelDownload() {
        com.bb.aa.ob.a call = this.currentTask;
        if (call != null) {
            call.h();
        }
        // Reset even when no task exists, so the next ensureDownloading starts afresh.
        this.currentSura = -1;
    }

    public final void ensureDownloading(SuraAyah suraAyah) {
        if (ReaderConfigManager.INSTANCE.getConfig() == null) {
            return;
        }
        // The same sura does nothing. A different sura cancels the current download before
        // starting.
        if (this.currentSura != suraAyah.sura) {
            cancelDownload();
            startDownload(suraAyah);
        }
    }
}
