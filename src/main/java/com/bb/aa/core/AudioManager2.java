package com.bb.aa.core;

import com.app.core.info.QuranInfo;

/**
 * Audio helper of the reader: the Quran metadata and settings that the audio code reads.
 */
public class AudioManager2 {
    public final QuranInfo quranInfo;
    public final QuranSettings quranSettings;

    public AudioManager2(QuranInfo quranInfo, QuranSettings quranSettings) {
        this.quranInfo = quranInfo;
        this.quranSettings = quranSettings;
    }
}
