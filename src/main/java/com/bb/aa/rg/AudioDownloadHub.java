/*
 * Entry point for ayah audio downloads. A shared instance routes each download request to one of
 * three static downloaders according to the play mode, and stops all three together.
 */
package com.bb.aa.rg;

import com.bb.aa.qg.ReaderConfigManager;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.download.ListAllTask;

public final class AudioDownloadHub {
    public static final AyahAudioDownloader ayahAudioDownloader;
    public static final AudioDownloadHub instance;
    public static final ListAllTask listAllTaskRunner;
    public static final AyahDownloadManager recitationDownloader;

    static {
        AudioDownloadHub recitationSourceManager = new AudioDownloadHub();
        instance = recitationSourceManager;
        recitationDownloader = new AyahDownloadManager();
        ayahAudioDownloader = new AyahAudioDownloader();
        listAllTaskRunner = new ListAllTask();
        // Caps the okdownload dispatcher at five parallel tasks for the whole process.
        com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher.setMaxParallelRunningCount(5);
    }

    public final void stopAll() {
        recitationDownloader.cancel();
        ayahAudioDownloader.cancelDownload();
        listAllTaskRunner.cancel();
    }

    public final void download(SuraAyah suraAyah) {
        if (ReaderConfigManager.instance.getSelectedReader() == null) {
            return;
        }
        // Mode 0 passes the ayah to recitationDownloader.updateCurrentAyah, 1 to
        // ayahAudioDownloader, which fetches its whole sura, and 2 starts listAllTaskRunner. Any
        // other value does nothing, as does a missing reader.
        int download = VoiceManager.INSTANCE.getDownloadPlayMode();
        if (download != 0) {
            if (download != 1) {
                if (download == 2) {
                    listAllTaskRunner.start(suraAyah);
                    return;
                }
                return;
            }
            ayahAudioDownloader.ensureDownloading(suraAyah);
            return;
        }
        recitationDownloader.updateCurrentAyah(suraAyah);
    }

    public final void cancelAll() {
        // Does the same as stopAll.
        recitationDownloader.cancel();
        ayahAudioDownloader.cancelDownload();
        listAllTaskRunner.cancel();
    }
}
