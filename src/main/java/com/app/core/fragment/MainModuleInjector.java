/*
 * Each method writes one value into a field of the given MainModule with no check, leaving the
 * field unset until called. For the start presenter and the playback module, it stores a method
 * reference to the Lazy's get, so nothing is built at injection time.
 */
package com.app.core.fragment;

import com.app.core.data.SuraNameFormatter;
import com.app.core.highlight.AyahHighlight;
import com.app.core.info.QuranInfo;
import com.app.core.presenter.StartPresenter;
import com.app.core.translator.TranslationManager;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.di2.PlaybackModule;
import com.garvalix.fragment.MainModule;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

import java.util.Set;

import dagger.Lazy;

/**
 * Static setters that assign MainModule's injected fields directly. The start presenter and the
 * playback module come lazily: the fields get them on their first get().
 */
public final class MainModuleInjector {
    public static void setPreferences(MainModule instance, AppPreferences value) {
        instance.preferences = value;
    }

    public static void setTranslationManager(MainModule instance, TranslationManager value) {
        instance.translationManager = value;
    }

    public static void setStartPresenter(MainModule instance, Lazy<StartPresenter> value) {
        // value::get makes the field call the Lazy on each use; Dagger's Lazy builds the presenter
        // on the first call and returns that same instance afterwards.
        instance.startPresenter = value::get;
    }

    public static void setPlaybackModule(MainModule instance, Lazy<PlaybackModule> value) {
        // Same pattern as the presenter: the playback module is created on the field's first call,
        // not when this setter runs.
        instance.playbackModule = value::get;
    }

    public static void setSelectedListener(MainModule instance, AyahSelectedListener value) {
        instance.selectedListener = value;
    }

    public static void setScreenInfo(MainModule instance, ScreenInfo value) {
        instance.screenInfo = value;
    }

    public static void setQuranInfo(MainModule instance, QuranInfo value) {
        instance.quranInfo = value;
    }

    public static void setSuraNameFormatter(MainModule instance, SuraNameFormatter value) {
        instance.suraNameFormatter = value;
    }

    /**
     * The set is stored as passed, not copied.
     */
    public static void setHighlights(MainModule instance, Set<AyahHighlight> value) {
        instance.highlights = value;
    }
}
