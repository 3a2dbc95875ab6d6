/*
 * Each method writes one value into a field of the given ReaderModule with no check. A field stays
 * unset until its method runs, and calling again replaces the value.
 */
package com.app.core.fragment;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.app.core.translator.TranslationManager;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.di2.PlaybackModule;
import com.garvalix.fragment.ReaderModule;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

/**
 * Static setters that assign ReaderModule's injected fields directly.
 */
public final class ReaderModuleInjector {
    public static void setQuranInfo(ReaderModule instance, QuranInfo value) {
        instance.quranInfo = value;
    }

    public static void setSuraNameFormatter(ReaderModule instance, SuraNameFormatter value) {
        instance.suraNameFormatter = value;
    }

    public static void setPreferences(ReaderModule instance, AppPreferences value) {
        instance.preferences = value;
    }

    /**
     * A ready instance rather than a Lazy, so the playback module is built before this injection
     * runs.
     */
    public static void setPlaybackModule(ReaderModule instance, PlaybackModule value) {
        instance.playbackModule = value;
    }

    public static void setTranslationManager(ReaderModule instance, TranslationManager value) {
        instance.translationManager = value;
    }

    public static void setSelectedListener(ReaderModule instance, AyahSelectedListener value) {
        instance.selectedListener = value;
    }
}
