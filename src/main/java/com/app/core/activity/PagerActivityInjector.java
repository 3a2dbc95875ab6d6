/*
 * Each setter writes the given object into the same-named field of the given PagerActivity, as a
 * plain assignment with no null check. These fields must therefore be reachable from this package.
 * A second call replaces the earlier value. No setter reads another field, so the calls can come
 * in any order. The session manager is the one argument that is accepted and dropped.
 */
package com.app.core.activity;

import com.app.core.cache.Cache2;
import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.app.core.loader.PageLoader;
import com.app.core.session.SessionManager;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.AudioManager2;
import com.bb.aa.core.ClipboardHelper;
import com.bb.aa.core.DataHolder;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.labs.androidquran.ui.PagerActivity;

/**
 * Static setters that assign PagerActivity's injected fields directly.
 */
public final class PagerActivityInjector {
    public static void injectPreferences(PagerActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectScreenInfo(PagerActivity instance, ScreenInfo screenInfo) {
        instance.screenInfo = screenInfo;
    }

    /**
     * The activity keeps no session manager: it times its reading session through SessionTracker.
     */
    public static void injectSessionManager(PagerActivity instance, SessionManager sessionManager) {
    }

    public static void injectCache(PagerActivity instance, Cache2 cache) {
        instance.cache = cache;
    }

    public static void injectDataHolder(PagerActivity instance, DataHolder dataHolder) {
        instance.dataHolder = dataHolder;
    }

    public static void injectClipboardHelper(PagerActivity instance, ClipboardHelper clipboardHelper) {
        instance.clipboardHelper = clipboardHelper;
    }

    public static void injectAudioManager(PagerActivity instance, AudioManager2 audioManager) {
        instance.audioManager = audioManager;
    }

    public static void injectSuraNameFormatter(PagerActivity instance, SuraNameFormatter suraNameFormatter) {
        instance.suraNameFormatter = suraNameFormatter;
    }

    public static void injectQuranInfo(PagerActivity instance, QuranInfo quranInfo) {
        instance.quranInfo = quranInfo;
    }

    public static void injectQuranSettings(PagerActivity instance, QuranSettings quranSettings) {
        instance.quranSettings = quranSettings;
    }

    /**
     * The page loader is stored in the activity's pageLoader field; nothing else is set.
     */
    public static void injectPageLoadListener(PagerActivity instance, PageLoader pageLoader) {
        instance.pageLoader = pageLoader;
    }
}
