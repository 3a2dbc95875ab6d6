package com.bb.aa.core;

import com.app.core.info.QuranInfo;

/**
 * The translator label of the translation screen: the color it is drawn in and the Quran data it
 * names.
 */
public class Clock {
    public final int color;
    public final QuranInfo quranInfo;

    public Clock(int color, QuranInfo quranInfo) {
        this.color = color;
        this.quranInfo = quranInfo;
    }
}
