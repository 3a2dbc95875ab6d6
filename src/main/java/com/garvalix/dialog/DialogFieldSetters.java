/*
 * Static setters that write a SuraNameFormatter and a QuranInfo directly into a QuranGuideDialog's
 * public fields, which that dialog reads when it builds its chapter grid.
 */
package com.garvalix.dialog;

import com.app.core.info.QuranInfo;
import com.app.core.data.SuraNameFormatter;

/**
 * Sets the dependencies of {@link QuranGuideDialog}.
 */
public final class DialogFieldSetters {

    public static void setSuraNameFormatter(QuranGuideDialog dialog, SuraNameFormatter suraNameFormatter) {
        dialog.suraNameFormatter = suraNameFormatter;
    }

    public static void setQuranInfo(QuranGuideDialog dialog, QuranInfo quranInfo) {
        dialog.quranInfo = quranInfo;
    }
}
