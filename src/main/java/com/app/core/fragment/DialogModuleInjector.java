/*
 * Each method writes one value straight into a field of the given DialogModule with no null check.
 * A field stays unset until its method is called, and a second call replaces the first value.
 */
package com.app.core.fragment;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.app.core.translator.TranslationManager;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.di2.PlaybackModule;
import com.garvalix.fragment.DialogModule;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

/**
 * Static setters that assign DialogModule's injected fields directly.
 */
public final class DialogModuleInjector {
    public static void injectQuranInfo(DialogModule instance, QuranInfo value) {
        instance.quranInfo = value;
    }

    public static void injectSuraNameFormatter(DialogModule instance, SuraNameFormatter value) {
        instance.suraNameFormatter = value;
    }

    /**
     * The reference itself is stored, so the module works on the same preferences object the
     * caller holds.
     */
    public static void injectPreferences(DialogModule instance, AppPreferences value) {
        instance.preferences = value;
    }

    public static void injectPlaybackModule(DialogModule instance, PlaybackModule value) {
        instance.playbackModule = value;
    }

    public static void injectTranslationManager(DialogModule instance, TranslationManager value) {
        instance.translationManager = value;
    }

    /**
     * The listener is held directly and nothing here clears it; only another call replaces it.
     */
    public static void injectAyahSelectedListener(DialogModule instance, AyahSelectedListener value) {
        instance.ayahSelectedListener = value;
    }
}
