package com.bb.aa.core;

import com.bb.aa.quran.QuranInfo;

/**
 * Holds no state, so all instances are interchangeable.
 */
public class DataHolder {
    public DataHolder(QuranInfo quranInfo) {
        // The QuranInfo argument is not retained.
    }
}
