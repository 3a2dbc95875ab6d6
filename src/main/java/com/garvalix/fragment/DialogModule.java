/*
 * Shows one page of Arabic text in Quran mode. onAttach reads the page number and injects
 * dependencies through the hosting PagerActivity's reader component, onCreateView builds the
 * QuranEditView, and onViewCreated calls refresh, which works out the page's first and last ayah
 * from QuranInfo and loads them asynchronously. onAyahsLoaded hands the ayahs and their ornament
 * labels to the view. It then replays any jumpTo that arrived before the view or the ayahs were
 * ready, which pendingSura and pendingAyah hold in between.
 */
package com.garvalix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.app.core.translator.TranslationManager;
import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.OrnamentUtils;
import com.bb.aa.core.QuranSingletons;
import com.bb.aa.di2.PlaybackModule;
import com.bb.aa.factory.ArrayHolder;
import com.bb.aa.ayah.AyahRange;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;
import com.garvalix.labs.androidquran.view.QuranEditView;

import java.util.HashMap;
import java.util.List;

/**
 * One mushaf page (1-604) in Quran mode: the Arabic text of its ayahs, each closed by its numbered
 * ornament, in a QuranEditView. jumpTo marks one ayah of the page and scrolls it into view.
 */
public class DialogModule extends Fragment {

    private static final String ARG_PAGE = "page";

    public QuranInfo quranInfo;
    public SuraNameFormatter suraNameFormatter;
    public AppPreferences preferences;
    public PlaybackModule playbackModule;
    public TranslationManager translationManager;
    public AyahSelectedListener ayahSelectedListener;

    public int page;
    public QuranEditView quranEditView;
    public List<QuranAyahInfo> ayahs;
    /** Ayah (sura, ayah) to mark once the page has loaded; sura 0 for none. */
    public int pendingSura;
    public int pendingAyah;

    /**
     * Stores the page in the arguments so it survives recreation; onAttach reads it back.
     */
    public static DialogModule newInstance(int page) {
        DialogModule fragment = new DialogModule();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A missing argument falls back to page 1. The context is cast to PagerActivity, so this
        // fragment can only be attached to that activity.
        page = requireArguments().getInt(ARG_PAGE, 1);
        ((PagerActivity) context).getReaderComponent().getComponentBuilder()
                .setModule(new ArrayHolder(page)).build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        quranEditView = new QuranEditView(inflater.getContext());
        quranEditView.setBottomArrow(page - 1);
        return quranEditView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Clearing the view makes later loader callbacks return early and makes jumpTo store its
        // target as pending instead of touching a destroyed view.
        quranEditView = null;
        super.onDestroyView();
    }

    /** Loads the page's ayahs again and shows them. */
    public void refresh() {
        // The page runs from its own first ayah to the ayah just before the next page's first
        // ayah; the last page instead ends at the final ayah of sura 114.
        int startSura = quranInfo.getSuraForPage(page);
        int startAyah = quranInfo.getAyahForPage(page);
        int endSura = 114;
        int endAyah = QuranSingletons.instance.getSuraAyahCount(114);
        if (page < quranInfo.getNumberOfPages()) {
            endSura = quranInfo.getSuraForPage(page + 1);
            endAyah = quranInfo.getAyahForPage(page + 1) - 1;
            // When the next page opens a sura (its first ayah is 1), subtracting one gives 0, so
            // the end moves to the last ayah of the previous sura; a next page starting at 3:1
            // gives an end of sura 2 at its last ayah.
            if (endAyah == 0) {
                endSura--;
                endAyah = QuranSingletons.instance.getSuraAyahCount(endSura);
            }
        }
        // Counts the ayahs across every sura the page spans: the first sura from startAyah, the
        // last sura up to endAyah, whole suras in between. From 2:283 to 3:5, with 286 ayahs in
        // sura 2, that is 4 + 5 = 9.
        int count = 0;
        for (int sura = startSura; sura <= endSura; sura++) {
            int first = sura == startSura ? startAyah : 1;
            int last = sura == endSura ? endAyah : QuranSingletons.instance.getSuraAyahCount(sura);
            count += last - first + 1;
        }
        // The load is asynchronous; onAyahsLoaded receives the result, possibly after the view is
        // gone.
        new AyahInfoLoader().loadAyahs(new AyahRange(startSura, startAyah, endSura, endAyah, count), this::onAyahsLoaded);
    }

    public final void onAyahsLoaded(List<QuranAyahInfo> loaded) {
        // Nothing is shown for a null or empty result, and nothing is kept once the view is
        // destroyed.
        if (quranEditView == null || loaded == null || loaded.isEmpty()) {
            return;
        }
        ayahs = loaded;
        // Ornament labels are keyed by ayah - 1.
        HashMap<Integer, String> ornaments = new HashMap<>();
        for (QuranAyahInfo info : loaded) {
            ornaments.put(info.ayah - 1, OrnamentUtils.toLocalizedDigits(info.ayah));
        }
        quranEditView.setVerses(QuranSingletons.instance.getSuraNameFormatter(), null, loaded, ornaments, page);
        // Replays a jumpTo that came in before the ayahs were loaded.
        if (pendingSura > 0) {
            jumpTo(pendingSura, pendingAyah);
        }
    }

    /**
     * Selects the ayah's text, focuses and animates the view, and scrolls the line holding its
     * first character to the top. Character offsets are found by summing arabicText lengths in
     * list order: with lengths 40 and 55, the second ayah spans 40 to 95. An ayah not in the list
     * leaves the view unchanged.
     */
    public void jumpTo(int sura, int ayah) {
        if (quranEditView == null || ayahs == null) {
            pendingSura = sura;
            pendingAyah = ayah;
            return;
        }
        // Cleared first so the replay in onAyahsLoaded runs only once.
        pendingSura = 0;
        int start = 0;
        for (QuranAyahInfo info : ayahs) {
            int end = start + info.arabicText.length();
            if (info.sura == sura && info.ayah == ayah) {
                quranEditView.getEditTView().setSelection(start, end);
                quranEditView.requestFocusEditT();
                quranEditView.animation();
                Layout layout = quranEditView.getEditTView().getLayout();
                // Before the first layout pass there is no Layout, so the selection is set but no
                // scroll happens.
                if (layout != null) {
                    int top = layout.getLineTop(layout.getLineForOffset(start));
                    quranEditView.getScrollView().smoothScrollTo(0, top);
                }
                return;
            }
            start = end;
        }
    }
}
