/*
 * Lets the user choose which tracker items the tracker screen shows. Every item from
 * TrackerManager goes into either a tracked list or a trackable list according to its selected
 * flag, and each list has its own adapter. Tapping a tracked item deselects it and tapping a
 * trackable item selects it; TrackerManager's result code decides between a toast and a rebuild.
 * Trackable items can also be deleted, and new ones come from a dialog. Every change ends in
 * populateLists, which re-reads the items and splits them in one pass.
 */
package com.smart.religion.ui.activity.calendar;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.TrackerAdapter;
import com.bb.aa.dialog.CustomItemDialog;
import com.bb.aa.tracker.TrackerManager;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

import java.util.ArrayList;
import java.util.List;

public class TrackEditActivity extends BaseActivity implements CustomItemDialog.OnItemAddedListener {

    public TrackerAdapter selectedAdapter;
    public TrackerAdapter unselectedAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_track_edit;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setLightStatusBar(false);

        RecyclerView trackedList = findViewById(R.id.rv_tracked_list);
        RecyclerView trackableList = findViewById(R.id.rv_trackable_list);

        findViewById(R.id.tv_create_tracker).setOnClickListener(this::onAddTrackerClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        selectedAdapter = new TrackerAdapter(true);
        trackedList.setLayoutManager(new LinearLayoutManager(this));
        trackedList.setAdapter(selectedAdapter);
        selectedAdapter.setListener(new TrackerAdapter.TrackerItemListener() {

            @Override
            public void onItemClick(TrackerItemData item) {
                // A result of 2 leaves both lists unchanged and shows the keep-one message. Any
                // other result rebuilds the lists and logs the item name.
                int selected = TrackerManager.setTrackerSelected(item, false);
                if (selected == 2) {
                    ToastUtils.showLongToast(getString(R.string.tracker_keep_one));
                } else {
                    populateLists();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getName());
                    EventTracker.logEventWithParams(300007, bundle);
                }
            }

            @Override
            public void onDeleteClick(TrackerItemData item) {
            }
        });

        unselectedAdapter = new TrackerAdapter(false);
        trackableList.setLayoutManager(new LinearLayoutManager(this));
        trackableList.setAdapter(unselectedAdapter);
        unselectedAdapter.setListener(new TrackerAdapter.TrackerItemListener() {
            @Override
            public void onItemClick(TrackerItemData item) {
                int selected = TrackerManager.setTrackerSelected(item, true);
                // A result of 3 refuses the selection with the maximum-ten message. Any other
                // result rebuilds the lists and logs the item name.
                if (selected == 3) {
                    ToastUtils.showLongToast(getString(R.string.tracker_max_ten));
                } else {
                    populateLists();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", item.getName());
                    EventTracker.logEventWithParams(300008, bundle);
                }
            }

            @Override
            public void onDeleteClick(TrackerItemData item) {
                // The item is removed first, so the repopulate that follows no longer lists it.
                TrackerManager.removeTrackerItem(item);
                populateLists();

                Bundle bundle = new Bundle();
                bundle.putString("name", item.getName());
                EventTracker.logEventWithParams(300009, bundle);
            }
        });


        applyRoundCorners(trackedList);
        applyRoundCorners(trackableList);

        populateLists();
    }

    private void onAddTrackerClick(View v) {
        // The listener is attached just after show, and onItemAdded refreshes both lists when the
        // dialog reports a new item.
        CustomItemDialog fragment = CustomItemDialog.newInstance();
        fragment.show(getSupportFragmentManager());
        fragment.setOnItemAddedListener(this);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Clips each list to a rectangle with 4dp rounded corners that follows the list's size. Below
     * Lollipop the list is left unchanged.
     */
    public final void applyRoundCorners(final View list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    float radius = DisplayUtils.dpToPx(TrackEditActivity.this, 4f);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            list.setClipToOutline(true);
        }
    }

    @Override
    public void onItemAdded(TrackerItemData item) {
        Bundle bundle = new Bundle();
        bundle.putString("name", item.getName());
        EventTracker.logEventWithParams(300010, bundle);
        populateLists();
    }

    /**
     * Every item goes to exactly one adapter according to isSelected, and both adapters are
     * replaced together, so after this call an item cannot appear in both lists.
     */
    public final void populateLists() {
        List<TrackerItemData> trackerList = TrackerManager.getTrackerItems();
        List<TrackerItemData> trackedItems = new ArrayList<>();
        List<TrackerItemData> trackableItems = new ArrayList<>();
        for (TrackerItemData trackerItemData : trackerList) {
            if (trackerItemData.isSelected()) {
                trackedItems.add(trackerItemData);
            } else {
                trackableItems.add(trackerItemData);
            }
        }
        selectedAdapter.setItems(trackedItems);
        unselectedAdapter.setItems(trackableItems);
    }
}
