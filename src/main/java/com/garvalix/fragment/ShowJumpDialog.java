package com.garvalix.fragment;

import com.app.core.bookmark.BookmarkStore;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.labs.androidquran.QuranApplicationHelper;

/**
 * The jump dialog as the application component sets it up with the bookmark store, the reader
 * settings and the screen info.
 */
public class ShowJumpDialog extends MainActivityFragment {

    public BookmarkStore bookmarkStore;
    public QuranSettings quranSettings;
    public ScreenInfo screenInfo;

    @Override
    public void inject() {
        super.inject();
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
    }
}
