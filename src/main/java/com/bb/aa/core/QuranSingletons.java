/*
 * Holds one QuranInfo built from QuranDataSource and a SuraNameFormatter over it, both created
 * when the class loads. It exposes them along with helpers for ayah counts, the next sura and
 * audio SongInfo.
 */
package com.bb.aa.core;

import com.lzx.starrysky.SongInfo;
import com.garvalix.data.model.SuraAyah;
import com.bb.aa.qg.ReaderConfigManager;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;
import com.app.core.info.QuranInfo;
import com.bb.aa.source.QuranDataSource;
import com.app.core.data.SuraNameFormatter;

public final class QuranSingletons {

    public static final QuranSingletons instance = new QuranSingletons();

    public static final QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
    public static final SuraNameFormatter suraNameFormatter = new SuraNameFormatter(QuranSingletons.quranInfo);

    public final int getSuraAyahCount(int sura) {
        return quranInfo.getSuraAyahCount(sura);
    }

    public final SuraNameFormatter getSuraNameFormatter() {
        return suraNameFormatter;
    }

    public final QuranInfo getQuranInfo() {
        return quranInfo;
    }

    /**
     * Inputs up to 113 give current + 1 (1 gives 2, 113 gives 114); 114 and above are capped at
     * 114, so the modulo leaves results in that range unchanged.
     */
    public final int nextSura(int current) {
        return Math.min(current + 1, 114) % 115;
    }

    /**
     * Uses the reader currently selected in ReaderConfigManager, so the same sura and ayah can
     * give a different SongInfo after the reader changes.
     */
    public final SongInfo getSongInfo(int sura, int ayah) {
        return VoiceUtilsKt.toSongInfo(new SuraAyah(sura, ayah), ReaderConfigManager.instance.getSelectedReader()).getSongInfo();
    }

}
