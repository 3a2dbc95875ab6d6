/*
 * Builds an expandable list of six reading groups and opens the reader at the ayah behind any item
 * tapped. Each onResume rebuilds everything in loadExpandableGroups. Stored display states are
 * sorted into favorite, note, highlight and learned lists, daily items come from AyahInfoLoader,
 * and a fixed hot list comes from two parallel arrays. Every item is stamped with a type code that
 * matches its group. The six groups are wrapped in Province objects and handed, together with the
 * shared expandedStates array, to a new QuranFavoriteAdapter, which reports clicks back through
 * the DataClickListener methods here.
 */
package com.garvalix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.cache.DisplayStateRepository;
import com.app.expand.QuranFavoriteAdapter;
import com.bb.aa.listener2.DataClickListener;
import com.bb.aa.listeners.GroupExpandListener;
import com.garvalix.app.event.UnReadNumEvent;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.base.BaseFragment;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.DailyQuranData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.fragment.expand.bean.ParentItem;
import com.garvalix.labs.androidquran.ui.fragment.expand.bean.Province;
import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuranFragment extends BaseFragment implements DataClickListener {

    public RecyclerView recyclerView;
    public QuranFavoriteAdapter expandAdapter;
    /**
     * Holds one flag per group, indexed by the group's position in the adapter list: 0 daily, 1
     * hot, 2 learned, 3 favorites, 4 notes, 5 highlights. The same array instance is handed to
     * every rebuilt adapter.
     */
    public boolean[] expandedStates;

    /**
     * Runs parallel to hotAyahs: entry i opens sura hotSuras[i] at ayah hotAyahs[i], so both
     * arrays must keep the same length. For example, index 1 yields sura 2, ayah 255. Sura 2
     * appears three times, each with a different ayah.
     */
    public int[] hotSuras = new int[]{1, 2, 36, 18, 67, 56, 2};
    public int[] hotAyahs = new int[]{1, 255, 1, 1, 1, 1, 285};


    public static MyQuranFragment newInstance() {
        return new MyQuranFragment();
    }



    @Override
    public void onDailyQuranItemClick(View view, int pos, DailyQuranData dailyQuranData) {
        // Daily items open with the saved translation preference and log their sura number as a
        // string, so sura 36 is sent as "36".
        Intent intent = new Intent(getLifecycleActivity(), PagerActivity.class);
        intent.putExtra("page", dailyQuranData.getSura());
        intent.putExtra("extraJumpSura", dailyQuranData.getSura());
        intent.putExtra("extraJumpAyha", dailyQuranData.getAyah());
        AppPreferences preferences = AppPreferences.getInstance(getLifecycleActivity());
        intent.putExtra("jumpToTranslation", preferences.wasShowingTranslation());
        startActivity(intent);

        Bundle bundle = new Bundle();
        bundle.putString("volume", dailyQuranData.getSura() + "");
        EventTracker.logEventWithParams(30124, bundle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_quran;
    }

    @Override
    public void initView() {
        super.initView();
        // Six entries, one for each group built in loadExpandableGroups. All start false, so every
        // group is first shown collapsed.
        expandedStates = new boolean[6];
        expandedStates[0] = false;
        expandedStates[1] = false;
        expandedStates[2] = false;
        expandedStates[3] = false;
        expandedStates[4] = false;
        expandedStates[5] = false;
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();

        // Turning off change animations keeps changed rows from cross-fading when they are rebound
        // in place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Needs initView to have set recyclerView and expandedStates. It runs on every resume and
     * replaces the adapter and its listeners each time.
     */
    public final void loadExpandableGroups() {
        List<QuranDisplayStateData> quranDisplayStateDataList = new ArrayList<>();
        List<String> displayKeys = DisplayStateRepository.getStateKeys();
        // Keys whose state lookup returns null are skipped.
        if (CollectionUtils.isCollectionNotEmpty(displayKeys)) {
            for (String key : displayKeys) {
                QuranDisplayStateData displayStateData = DisplayStateRepository.getDisplayState(key);
                if (displayStateData != null) {
                    quranDisplayStateDataList.add(displayStateData);
                }
            }
        }
        List<ParentItem> favoriteList = new ArrayList<>();
        List<ParentItem> noteList = new ArrayList<>();
        List<ParentItem> highlightList = new ArrayList<>();
        List<ParentItem> learnedList = new ArrayList<>();
        // The checks run in a fixed order, and a state joins only the first list it matches, so a
        // state that is both a favorite and a note appears only under favorites. A state that
        // matches none of the four is left out of every group.
        for (QuranDisplayStateData displayStateData : quranDisplayStateDataList) {
            if (DisplayStateRepository.isFavorite(displayStateData)) {
                displayStateData.setType(9001);
                favoriteList.add(displayStateData);
            } else if (DisplayStateRepository.isNote(displayStateData)) {
                displayStateData.setType(9002);
                noteList.add(displayStateData);
            } else if (DisplayStateRepository.isHighlight(displayStateData)) {
                displayStateData.setType(9003);
                highlightList.add(displayStateData);
            } else if (DisplayStateRepository.isLearned(displayStateData)) {
                displayStateData.setType(9006);
                learnedList.add(displayStateData);
            }
        }
        List<ParentItem> dailyQuranList = new ArrayList<>();
        List<DailyQuranData> quranDataList = AyahInfoLoader.getDailyQuranList();
        if (quranDataList != null) {
            for (DailyQuranData dailyQuranData : quranDataList) {
                dailyQuranData.setType(9004);
                dailyQuranList.add(dailyQuranData);
            }
        }
        List<ParentItem> hotQuranList = new ArrayList<>();
        // Hot items reuse QuranDisplayStateData with type 9005, so in onDisplayStateItemClick they
        // fall into the 9005 case.
        for (int i = 0; i < hotSuras.length; i++) {
            QuranDisplayStateData hotQuranData = new QuranDisplayStateData();
            hotQuranData.setType(9005);
            hotQuranData.setSura(hotSuras[i]);
            hotQuranData.setAyah(hotAyahs[i]);
            hotQuranList.add(hotQuranData);
        }

        // Each group reads the expandedStates slot that matches its position in the list built
        // below, not its declaration order here. Favorites sit at position 3, so they read
        // expandedStates[3].
        Province favoriteProvice = new Province(getString(R.string.str_favorites),
                favoriteList, 9001, expandedStates[3]);
        Province noteProvice = new Province(getString(R.string.str_notes), noteList,
                9002, expandedStates[4]);
        Province highlightProvice = new Province(getString(R.string.str_highlights),
                highlightList, 9003, expandedStates[5]);
        Province dailyQuranProvice = new Province(getString(R.string.str_daily_quran),
                dailyQuranList, 9004, expandedStates[0]);
        Province hotQuranProvice = new Province(getString(R.string.str_hot_quran),
                hotQuranList, 9005, expandedStates[1]);
        Province learnedProvice = new Province(getString(R.string.str_learned_quran),
                learnedList, 9006, expandedStates[2]);

        // This order fixes group positions 0 to 5 and must stay in step with the expandedStates
        // indices used above.
        List<ExpandableGroup> expandableGroupList = new ArrayList<>();
        expandableGroupList.add(dailyQuranProvice);
        expandableGroupList.add(hotQuranProvice);
        expandableGroupList.add(learnedProvice);
        expandableGroupList.add(favoriteProvice);
        expandableGroupList.add(noteProvice);
        expandableGroupList.add(highlightProvice);

        expandAdapter = new QuranFavoriteAdapter(expandableGroupList, expandedStates,
                getLifecycleActivity());
        recyclerView.setAdapter(expandAdapter);
        expandAdapter.setListener(this);
        expandAdapter.setExpandListener(new GroupExpandListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup expandableGroup, int index) {
                // Edit mode changes only when the reported index is 0; the daily Quran group is
                // the one added first.
                if (index == 0) {
                    expandAdapter.setEditMode(true, index);
                }
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup expandableGroup, int index) {
                if (index == 0) {
                    expandAdapter.setEditMode(false, index);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnReadNum(UnReadNumEvent unReadNumEvent) {
         refreshCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCounts();
        // The whole group list is rebuilt on each resume, so changes to stored states show up when
        // the fragment returns.
        loadExpandableGroups();
    }

    public final void refreshCounts() {
    }



    @Override
    public void onDisplayStateItemClick(View view, int pos, QuranDisplayStateData displayStateData) {
        // Favorite, note, learned and highlight items (9001, 9002, 9006, 9003) open with the saved
        // translation preference. Hot items (9005) open without the jumpToTranslation extra and
        // log their sura. Any other type, such as 9004, does nothing here.
        int type = displayStateData.getType();
        switch (type) {
            case 9001:
            case 9002:
            case 9006:
            case 9003:
                Intent favAndNoteintent = new Intent(getLifecycleActivity(), PagerActivity.class);
                favAndNoteintent.putExtra("page", displayStateData.getSura());
                favAndNoteintent.putExtra("extraJumpSura", displayStateData.getSura());
                favAndNoteintent.putExtra("extraJumpAyha", displayStateData.getAyah());
                AppPreferences preferences = AppPreferences.getInstance(getLifecycleActivity());
                favAndNoteintent.putExtra("jumpToTranslation", preferences.wasShowingTranslation());
                startActivity(favAndNoteintent);
                break;
            case 9005:
                Intent intent = new Intent(getLifecycleActivity(), PagerActivity.class);
                intent.putExtra("page", displayStateData.getSura());
                intent.putExtra("extraJumpSura", displayStateData.getSura());
                intent.putExtra("extraJumpAyha", displayStateData.getAyah());
                startActivity(intent);
                Bundle bundle = new Bundle();
                bundle.putString("chapter", displayStateData.getSura() + "");
                EventTracker.logEventWithParams(30126, bundle);
                break;
        }
    }

}
