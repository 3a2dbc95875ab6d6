/*
 * Shows a pair of consecutive pages in two equal-width halves of a horizontal row. onAttach reads
 * the right page number and injects dependencies through the hosting PagerActivity's reader
 * component, giving it both page numbers. onCreateView creates two container frames and, on first
 * creation only, adds a SettingsModule child for each page: rightPage in the right frame and
 * rightPage + 1 in the left one.
 */
package com.garvalix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.core.data.SuraNameFormatter;
import com.app.core.highlight.AyahHighlight;
import com.app.core.info.QuranInfo;
import com.app.core.presenter.StartPresenter;
import com.app.core.translator.TranslationManager;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.di2.PlaybackModule;
import com.bb.aa.factory.ArrayHolder;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

import java.util.Set;

import javax.inject.Provider;

/**
 * Two mushaf pages side by side for wide screens: the right page (the lower number, read first)
 * and the next page on its left, each shown as a page image.
 */
public class MainModule extends Fragment {

    private static final String ARG_PAGE = "page";
    /**
     * View ids for the two container frames; child fragments are placed and later restored by
     * these ids, so they must stay distinct within this layout.
     */
    private static final int LEFT_ID = 1;
    private static final int RIGHT_ID = 2;

    public AppPreferences preferences;
    public TranslationManager translationManager;
    public Provider<StartPresenter> startPresenter;
    public Provider<PlaybackModule> playbackModule;
    public AyahSelectedListener selectedListener;
    public ScreenInfo screenInfo;
    public QuranInfo quranInfo;
    public SuraNameFormatter suraNameFormatter;
    public Set<AyahHighlight> highlights;

    public int rightPage;

    public static MainModule newInstance(int rightPage) {
        MainModule fragment = new MainModule();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, rightPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Defaults to page 1; with rightPage 5 the pair is pages 5 and 6.
        rightPage = requireArguments().getInt(ARG_PAGE, 1);
        ((PagerActivity) context).getReaderComponent().getComponentBuilder()
                .setModule(new ArrayHolder(rightPage, rightPage + 1)).build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout left = new FrameLayout(inflater.getContext());
        left.setId(LEFT_ID);
        FrameLayout right = new FrameLayout(inflater.getContext());
        right.setId(RIGHT_ID);
        // Width 0 with weight 1 on both frames splits the row into equal halves.
        root.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // On recreation the child fragment manager restores both children into their frames
        // itself, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(RIGHT_ID, SettingsModule.newInstance(rightPage))
                    .add(LEFT_ID, SettingsModule.newInstance(rightPage + 1))
                    .commit();
        }
        return root;
    }
}
