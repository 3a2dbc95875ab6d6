/*
 * Each setter assigns one value to one public field of the given SettingsModule and does nothing
 * else: there is no null check and no order between calls, and calling a setter twice keeps the
 * later value. The eight fields hold the ayah selection listener, translations, highlights, sura
 * name formatter, Quran info, start presenter, screen info and preferences.
 */
package com.garvalix.fragment;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.ScreenInfo;
import com.app.core.data.SuraNameFormatter;
import com.app.core.highlight.AyahHighlight;
import com.app.core.info.QuranInfo;
import com.app.core.presenter.StartPresenter;
import com.app.core.translator.TranslationManager;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

import java.util.Set;

/**
 * Static setters that assign SettingsModule's injected fields directly.
 */
public final class ReadingFragmentInjector {
    public static void setSelectedListener(SettingsModule instance, AyahSelectedListener value) {
        instance.selectedListener = value;
    }

    public static void setTranslations(SettingsModule instance, TranslationManager value) {
        instance.translations = value;
    }

    /**
     * The caller's Set is stored by reference, so later changes to it show through the highlights
     * field.
     */
    public static void setHighlights(SettingsModule instance, Set<AyahHighlight> value) {
        instance.highlights = value;
    }

    public static void setSuraNameFormatter(SettingsModule instance, SuraNameFormatter value) {
        instance.suraNameFormatter = value;
    }

    public static void setQuranInfo(SettingsModule instance, QuranInfo value) {
        instance.quranInfo = value;
    }

    public static void setStartPresenter(SettingsModule instance, StartPresenter value) {
        instance.startPresenter = value;
    }

    public static void setScreenInfo(SettingsModule instance, ScreenInfo value) {
        instance.screenInfo = value;
    }

    public static void setPreferences(SettingsModule instance, AppPreferences value) {
        instance.preferences = value;
    }
}
