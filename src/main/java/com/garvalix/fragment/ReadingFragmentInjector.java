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
 * Static setters that assign SettingsModule fields directly. Names do not always match the value
 * types: setSearchController takes a SuraNameFormatter, setReadingHelper a QuranInfo, and
 * setQuranInfo an AppPreferences. Wire them by parameter type.
 */
public final class ReadingFragmentInjector {
    public static void setSelectedListener(SettingsModule instance, AyahSelectedListener value) {
        instance.selectedListener = value;
    }

    public static void setTranslations(SettingsModule instance, TranslationManager value) {
        instance.translations = value;
    }

    public static void setHighlights(SettingsModule instance, Set<AyahHighlight> value) {
        instance.highlights = value;
    }

    public static void setSearchController(SettingsModule instance, SuraNameFormatter value) {
        instance.searchController = value;
    }

    public static void setReadingHelper(SettingsModule instance, QuranInfo value) {
        instance.readingHelper = value;
    }

    public static void setAudioController(SettingsModule instance, StartPresenter value) {
        instance.audioController = value;
    }

    public static void setDisplayPrefs(SettingsModule instance, ScreenInfo value) {
        instance.displayPrefs = value;
    }

    public static void setQuranInfo(SettingsModule instance, AppPreferences value) {
        instance.quranInfo = value;
    }
}
