/*
 * Writes a QuranInfo into the quranInfo field of a given MainActivityFragment.
 */
package com.garvalix.fragment;

import com.app.core.info.QuranInfo;

public final class ReaderDependencySetter {

    public static void setQuranInfo(MainActivityFragment target, QuranInfo quranInfo) {
        target.quranInfo = quranInfo;
    }
}
