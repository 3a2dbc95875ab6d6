package com.garvalix.dialog;

import com.app.core.info.QuranInfo;
import com.app.core.data.SuraNameFormatter;

/**
 * Sets the dependencies of {@link QuranGuideDialog}.
 */
public final class DialogFieldSetters {

    /**
     * Both fields are read in QuranGuideDialog.initGrid, so set them before onCreateDialog runs.
     */
    public static void setSectionAdapter(QuranGuideDialog dialog, SuraNameFormatter sectionAdapter) {
        dialog.sectionAdapter = sectionAdapter;
    }

    public static void setSearchAdapter(QuranGuideDialog dialog, QuranInfo searchAdapter) {
        dialog.searchAdapter = searchAdapter;
    }
}
