/*
 * Shows a fixed list of popular passages built from two parallel arrays of sura and ayah numbers.
 * initStatusBar wires up the views, sizes the status-bar background to the system status bar
 * height and sets the title. onResume rebuilds the list and hands the adapter a fresh one on each
 * resume. Tapping an entry opens PagerActivity at that entry's sura and ayah and logs an event
 * with the sura.
 */
package com.garvalix.labs.androidquran.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.HotListAdapter;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

import java.util.ArrayList;
import java.util.List;

public class HotQuranActivity extends BaseActivity implements HotListAdapter.OnHotClickListener {

    public HotListAdapter adapter;
    public TextView titleView;
    public ImageView emptyView;
    public RecyclerView recyclerView;

    // Sura and ayah of each popular passage, paired by index
    public int[] suraNumbers = {1, 2, 36, 18, 67, 56, 2};
    /**
     * Both arrays must be the same length, because populateList loops to suraNumbers.length and
     * reads ayahNumbers at the same index; a shorter ayahNumbers throws
     * ArrayIndexOutOfBoundsException. For example, index 1 gives sura 2, ayah 255.
     */
    public int[] ayahNumbers = {1, 255, 1, 1, 1, 1, 285};

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_quran;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        titleView = findViewById(R.id.txt_title);
        emptyView = findViewById(R.id.img_empty);
        findViewById(R.id.img_back).setOnClickListener(this::onBackClicked);
        View statusBg = findViewById(R.id.status_bg);
        ViewGroup.LayoutParams layoutParams = statusBg.getLayoutParams();
        // Sets the placeholder's height to the status bar height in pixels, or to 0 when that
        // height can't be found.
        layoutParams.height = getStatusBarHeight();

        recyclerView = findViewById(R.id.list_my_quran);
        adapter = new HotListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnHotClickListener(this);

        setTitle();
    }

    /**
     * Looks up the platform dimension named status_bar_height. Returns 0 below KitKat, or when
     * getIdentifier returns 0 because no such resource exists.
     */
    public final int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Resources res = getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    @Override
    public void onHotSelected(QuranDisplayStateData quranDisplayStateData) {
        Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", quranDisplayStateData.getSura());
        intent.putExtra("extraJumpSura", quranDisplayStateData.getSura());
        intent.putExtra("extraJumpAyha", quranDisplayStateData.getAyah());
        startActivity(intent);

        Bundle params = new Bundle();

        params.putString("chapter", "" + quranDisplayStateData.getSura());
        EventTracker.logEventWithParams(30126, params);
    }

    /**
     * Builds one QuranDisplayStateData for each array index. The arrays are non-empty constants,
     * so the else branch runs only if they are emptied.
     */
    public final void populateList() {
        List<QuranDisplayStateData> hots = new ArrayList<>();

        for (int i=0; i < suraNumbers.length; i++) {
            QuranDisplayStateData quranDisplayStateData = new QuranDisplayStateData();

            quranDisplayStateData.setSura(suraNumbers[i]);
            quranDisplayStateData.setAyah(ayahNumbers[i]);
            hots.add(quranDisplayStateData);
        }

        if (CollectionUtils.isCollectionNotEmpty(hots)) {
            adapter.setHots(hots);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from initStatusBar after titleView is found; calling it before that would hit a null
     * titleView.
     */
    public final void setTitle() {
        titleView.setText(getResources().getString(R.string.str_quran_popular));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the list and replaces the adapter's data on every resume. It uses the adapter,
        // emptyView and recyclerView that initStatusBar assigns.
        populateList();
    }
}
