/*
 * Assigns ShowJumpDialog's three dependencies by writing each one straight into the matching field
 * of the given dialog. No value is checked, so a null is stored as it is, and the three calls may
 * come in any order.
 */
package com.app.core.fragment;

import com.app.core.bookmark.BookmarkStore;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.fragment.ShowJumpDialog;

/**
 * Static setters that assign ShowJumpDialog's injected fields directly.
 */
public final class ShowJumpDialogInjector {
    public static void injectBookmarkStore(ShowJumpDialog instance, BookmarkStore value) {
        instance.bookmarkStore = value;
    }

    public static void injectQuranSettings(ShowJumpDialog instance, QuranSettings value) {
        instance.quranSettings = value;
    }

    public static void injectScreenInfo(ShowJumpDialog instance, ScreenInfo value) {
        instance.screenInfo = value;
    }
}
