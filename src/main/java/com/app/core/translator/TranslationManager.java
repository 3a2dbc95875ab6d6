package com.app.core.translator;

import com.app.core.info.QuranInfo;
import com.bb.aa.core.QuranSettings;

/**
 * The translations side of the reader that the component hands to the page fragments: the
 * mushaf's QuranInfo and where the translation databases are kept.
 */
public class TranslationManager {
    public final QuranInfo quranInfo;
    public final QuranSettings quranSettings;

    public TranslationManager(QuranInfo quranInfo, QuranSettings quranSettings) {
        this.quranInfo = quranInfo;
        this.quranSettings = quranSettings;
    }
}
