/*
 * Shows a vertical list of daily Quran passages, loaded from AyahInfoLoader when initStatusBar
 * sets up the views, and hides the empty image only when that list has entries. Tapping an entry
 * opens PagerActivity at that entry's sura and ayah, passes along whether translation was last
 * showing, and logs an event carrying the sura. The read-all button clears the daily cache and
 * asks the adapter to rebind. Back finishes the activity.
 */
package com.garvalix.labs.androidquran.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.DailyQuranAdapter;
import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.DailyQuranData;

import java.util.List;

public class DailyQuranActivity extends BaseActivity implements DailyQuranAdapter.OnDailyQuranClickListener {

    /**
     * Created in initStatusBar and null before it runs, so clearAndRefresh must not be called
     * earlier.
     */
    public DailyQuranAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_quran;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        TextView titleView = findViewById(R.id.txt_title);
        RecyclerView recyclerView = findViewById(R.id.list_my_quran);
        ImageView emptyView = findViewById(R.id.img_empty);
        ImageView backView = findViewById(R.id.img_back);

        adapter = new DailyQuranAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        backView.setOnClickListener(this::onBackClicked);
        titleView.setText(getResources().getString(R.string.str_daily_quran));
        adapter.setOnDailyQuranClickListener(this);

        findViewById(R.id.txt_read_all).setOnClickListener(this::onReadAllClicked);

        // Loaded once per initStatusBar call. If the result is null or empty, the empty image
        // keeps its layout visibility and the adapter gets no data.
        List<DailyQuranData> dailyQurans = AyahInfoLoader.loadDailyQurans();

        if (CollectionUtils.isCollectionNotEmpty(dailyQurans)) {
            emptyView.setVisibility(View.GONE);
            adapter.setDailyQurans(dailyQurans);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onReadAllClicked(View view) {
        clearAndRefresh();
    }

    /**
     * Clears AyahInfoLoader's daily cache first, then tells the adapter to rebind every row.
     */
    public final void clearAndRefresh() {
        AyahInfoLoader.clearDailyQuranCache();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDailyQuranSelected(DailyQuranData dailyQuranData) {
        Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", dailyQuranData.getSura());
        intent.putExtra("extraJumpSura", dailyQuranData.getSura());
        intent.putExtra("extraJumpAyha", dailyQuranData.getAyah());
        // Passes the stored preference for whether translation was showing.
        intent.putExtra("jumpToTranslation", AppPreferences.getInstance(this).wasShowingTranslation());
        startActivity(intent);

        Bundle params = new Bundle();

        // The sura is logged as a string under "volume"; for example, sura 36 becomes "36".
        params.putString("volume", "" + dailyQuranData.getSura());
        EventTracker.logEventWithParams(30124, params);
    }
}
