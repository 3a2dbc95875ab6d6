package com.app.core.image;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;

/**
 * What the bookmarks widget is given to describe pages: the Quran metadata and the sura names.
 */
public class PageCache {
    public final QuranInfo quranInfo;
    public final SuraNameFormatter suraNameFormatter;

    public PageCache(QuranInfo quranInfo, SuraNameFormatter suraNameFormatter) {
        this.quranInfo = quranInfo;
        this.suraNameFormatter = suraNameFormatter;
    }
}
