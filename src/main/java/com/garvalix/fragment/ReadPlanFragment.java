/*
 * Shows the ayahs of one reading-plan range in a vertical list. newInstance stores the
 * PlanVerseData in the arguments, and initView reads it back, wires a QuranPlanAdapter and starts
 * an AyahInfoLoader request. onVersesLoaded hands the result to the adapter and keeps it for
 * getAyahs. countAyahs serves both to size that request and to turn a target ayah into a list
 * position for scrollToAyah.
 */
package com.garvalix.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.QuranPlanAdapter;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.cache.AyahInfoLoader;
import com.app.core.info.QuranInfo;
import com.bb.aa.ayah.AyahRange;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.CollectionUtils;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.plan.PlanVerseData;

import java.util.List;

public class ReadPlanFragment extends BaseFragment {
    public PlanVerseData planVerseData;
    public QuranInfo quranInfo;
    public QuranPlanAdapter verseAdapter;
    public LinearLayoutManager layoutManager;
    public List<QuranAyahInfo> ayahs;

    public static ReadPlanFragment newInstance(PlanVerseData planVerseData) {
        ReadPlanFragment fragment = new ReadPlanFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so initView can read it back, including after the system
        // recreates the fragment.
        args.putSerializable("verse_data", planVerseData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read_plan;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments no adapter, layout manager or plan is set up, which is why
        // refreshAdapter checks for null.
        if (getArguments() == null) {
            return;
        }
        quranInfo = new QuranInfo(new QuranDataSource());
        verseAdapter = new QuranPlanAdapter();
        verseAdapter.setLifecycleOwner(this);
        planVerseData = (PlanVerseData) getArguments().getSerializable("verse_data");
        RecyclerView listQuranContent = (RecyclerView) rootView.findViewById(R.id.list_quran_content);
        layoutManager = new LinearLayoutManager(getContext());
        listQuranContent.setLayoutManager(layoutManager);
        listQuranContent.setAdapter(verseAdapter);
        // Must run after planVerseData is read, since buildRequest takes its bounds from it.
        loadVerses();
    }

    // 计算从起始经文到结束经文（含）之间的经文数量
    public final int countAyahs(int startSuraNum, int startVerseNum, int stopSuraNum, int stopVerseNum) {
        // Within one sura, (5,3) to (5,7) gives 7 + 1 - 3 = 5; a stop before the start gives zero
        // or less.
        if (startSuraNum == stopSuraNum) {
            return stopVerseNum + 1 - startVerseNum;
        }

        int count = 0;
        // Across suras the start sura counts from startVerseNum to its end, middle suras count
        // whole, and the stop sura counts up to stopVerseNum. If sura 1 has 10 ayahs and sura 2
        // has 6, then (1,8) to (3,2) gives 3 + 6 + 2 = 11; a stop sura below the start sura gives
        // 0.
        for (int sura = startSuraNum; sura <= stopSuraNum; sura++) {
            int ayahs = quranInfo.getNumberOfAyahs(sura);
            if (sura == startSuraNum) {
                ayahs = ayahs - startVerseNum + 1;
            } else if (sura == stopSuraNum) {
                ayahs = stopVerseNum;
            }
            count += ayahs;
        }

        return count;
    }

    public List<QuranAyahInfo> getAyahs() {
        return ayahs;
    }

    public final void loadVerses() {
        AyahInfoLoader ayahInfoLoader = new AyahInfoLoader();
        AyahRange request = buildRequest();
        ayahInfoLoader.loadAyahs(request, ayahs -> ReadPlanFragment.this.onVersesLoaded(ayahs));
    }

    public PlanVerseData getPlanVerse() {
        return planVerseData;
    }

    public final AyahRange buildRequest() {
        int count = countAyahs(planVerseData.getStartSura(), planVerseData.getStartAyah(), planVerseData.getEndSura(), planVerseData.getEndAyah());
        return new AyahRange(planVerseData.getStartSura(), planVerseData.getStartAyah(),
                planVerseData.getEndSura(), planVerseData.getEndAyah(), count);
    }

    /**
     * An empty result leaves the earlier list and the adapter contents unchanged.
     */
    public final void onVersesLoaded(List<QuranAyahInfo> ayahs) {
        if (CollectionUtils.isCollectionNotEmpty(ayahs)) {
            this.ayahs = ayahs;
            verseAdapter.setAyahs(ayahs);
        }
    }

    public void refreshAdapter() {
        if (verseAdapter != null) {
            verseAdapter.notifyDataSetChanged();
        }
    }

    public void scrollToAyah(SuraAyah ayah) {
        int currentPosition = countAyahs(planVerseData.getStartSura(), planVerseData.getStartAyah(), ayah.sura, ayah.ayah);
        // countAyahs includes both ends, so the target's 1-based place becomes index
        // currentPosition - 1. For a plan starting at (5,3), target (5,7) gives 5 and scrolls to
        // index 4; targets before the plan start give 0 or less and are ignored.
        if (currentPosition > 0) {
            layoutManager.scrollToPositionWithOffset(currentPosition - 1, 0);
        }
    }
}
