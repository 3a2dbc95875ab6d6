package com.bb.aa.core;

import com.app.core.info.QuranInfo;

/**
 * Holds no state, so all instances are interchangeable.
 */
public class DataHolder {
    public DataHolder(QuranInfo quranInfo) {
        // The QuranInfo argument is not retained.
    }
}
