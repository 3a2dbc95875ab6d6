/*
 * Shows one day's prayer times as a vertical list inside this layout. showData turns a
 * PrayCalendarItem into rows through HomeDataHelper.buildPrayerTimes, then sets the adapter's
 * current row, lock and today flags and the date, in that order, before swapping in the new list.
 * A tap on a row opens NotificationSoundSettingActivity for that prayer and logs event 10021,
 * except on the row whose nameSelf is "noFood".
 */
package com.smart.religion.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.PrayerTimeAdapter;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.religion.R;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.ui.activity.normal.NotificationSoundSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrayTimeView extends RelativeLayout {

    private RecyclerView recyclerView;
    private PrayerTimeAdapter adapter;
    private Context context;
    private View view;


    /**
     * The adapter parameter is not read; every lookup goes through the adapter field.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.equals(this.adapter.getItem(position).nameSelf, "noFood")) return;

        Bundle bundle = new Bundle();
        bundle.putString("title", this.adapter.getData().get(position).name);
        // The cast needs the row type to be Serializable, or a ClassCastException is thrown here
        // before the activity starts.
        bundle.putSerializable("data", (Serializable) this.adapter.getData().get(position));
        IntentJumper.startActivityWithBundle(getContext(), NotificationSoundSettingActivity.class, bundle);

        // Copied to a final local so the logging lambda can capture it.
        final String name = this.adapter.getData().get(position).nameSelf;
        EventLogKt.logWithBlock(10021, bundle1 -> bundle1.putString("name", name));
    }

    public PrayTimeView(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public PrayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PrayTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the returned view is this layout, and initView
        // searches its children.
        LayoutInflater inflater = (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pray_time, this, true);
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PrayerTimeAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns at once when item or its time is null, leaving the previous list on screen.
     */
    public void showData(PrayCalendarItem item, long currentDate, List<Long> isSupplyList) {
        if (item == null || item.getTime() == null) return;

        // Six slots, indexed 0 to 5; the loop below never sets slot 1.
        int[] status_pri = {0, 0, 0, 0, 0, 0};

        if (isSupplyList != null && isSupplyList.size() > 0) {
            for (Long date1 : isSupplyList) {
                // Values outside 1 to 5 are ignored. For example, [1, 3] gives {1, 0, 0, 1, 0, 0},
                // while 2 maps to slot 2, not slot 1.
                if (date1 <= 0) continue;
                if (date1 == 1) status_pri[0] = 1;
                else if (date1 == 2) status_pri[2] = 1;
                else if (date1 == 3) status_pri[3] = 1;
                else if (date1 == 4) status_pri[4] = 1;
                else if (date1 == 5) status_pri[5] = 1;
            }
            // Written only for a non-empty list, so a null or empty list keeps whatever status the
            // item already has.
            item.getTime().setStatus_pri(status_pri);
        }

        ArrayList<PrayerTimeItem> data = HomeDataHelper.buildPrayerTimes(getContext(), item.getTime());
        int nowIndex = PrayerManager.getInstance().getCurrentPrayerIndex(true);
        // Adds one when the "noFood" row is shown, so a current prayer index of 2 highlights
        // adapter row 3.
        adapter.setCurrentPosition(nowIndex + (NotificationSettings.isShowNoFoodTime() ? 1 : 0));

        // Dates are compared as plain numbers: a date after currentDate is locked, an equal one is
        // today, and an earlier one is neither.
        adapter.setLocked(item.getDate() - currentDate > 0);
        adapter.setToday(item.getDate() - currentDate == 0);
        adapter.setDate(item.getDate());
        adapter.setList(data);
    }


}
