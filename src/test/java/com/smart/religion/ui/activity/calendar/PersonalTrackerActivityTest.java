/*
 * Tests the tracker screens and the selection rules that TrackerManager keeps over its list of
 * deeds. Both tests first write the same stored value under "key_track_display", so each starts
 * from the same saved state. selected() counts the selected items, and tapRow lays out a
 * RecyclerView so that its row holders exist before it clicks a row's icon. The first test follows
 * the "+" intent into TrackEditActivity and checks that a tap moves one deed into the tracked
 * list. It checks the move both in the editor's adapter and in TrackerManager.
 */
package com.smart.religion.ui.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter2.TrackerAdapter;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.tracker.TrackerManager;
import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The tracker's "+" opens the list editor, where a tap moves a deed into the tracked list; the rules keep 1..10. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTrackerActivityTest {

    static int selected() {
        int n = 0;
        // The list is re-read on every call, so the count reflects the latest setTrackerSelected
        // calls.
        for (TrackerItemData item : TrackerManager.getTrackerItems()) {
            n += item.isSelected() ? 1 : 0;
        }
        return n;
    }

    static void tapRow(RecyclerView list, int position) {
        // Without an explicit measure and layout the list has no attached rows, and
        // findViewHolderForAdapterPosition returns null. The exact 1080x4000 size leaves room for
        // the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The deed's icon is what the user taps.
        ((TrackerAdapter.TrackerViewHolder) list.findViewHolderForAdapterPosition(position)).icon.performClick();
    }

    @Test
    public void editorMovesATappedDeedIntoTheTrackedList() {
        KVStorage.openDefaultStorage().putString("key_track_display", "");
        PersonalTrackerActivity tracker = Robolectric.buildActivity(PersonalTrackerActivity.class).setup().get();
        tracker.findViewById(R.id.iv_add).performClick();
        Intent edit = shadowOf(tracker).getNextStartedActivity();
        assertEquals(TrackEditActivity.class.getName(), edit.getComponent().getClassName());

        TrackEditActivity editor = Robolectric.buildActivity(TrackEditActivity.class, edit).setup().get();
        int before = selected();
        int tracked = editor.selectedAdapter.getItemCount();
        // The editor's tracked list opens with one row per selected deed.
        assertEquals(before, tracked);
        // Guards the tap below, which needs a deed at position 0 of the trackable list.
        assertTrue("nothing to add", editor.unselectedAdapter.getItemCount() > 0);
        tapRow(editor.findViewById(R.id.rv_trackable_list), 0);
        assertEquals(before + 1, selected());
        // The tap changes the store and the editor's tracked adapter by one each.
        assertEquals(tracked + 1, editor.selectedAdapter.getItemCount());
    }

    @Test
    public void atLeastOneAndAtMostTenDeedsAreTracked() {
        KVStorage.openDefaultStorage().putString("key_track_display", "");
        List<TrackerItemData> items = TrackerManager.getTrackerItems();
        for (TrackerItemData item : items) {
            // Selecting every item stops at ten: with 14 items the count is min(10, 14) = 10, and
            // with 6 items it is 6.
            TrackerManager.setTrackerSelected(item, true);
        }
        assertEquals(Math.min(10, items.size()), selected());
        for (TrackerItemData item : items) {
            TrackerManager.setTrackerSelected(item, false);
        }
        // Clearing every item still leaves one deed tracked.
        assertEquals(1, selected());
        TrackerItemData last = null;
        for (TrackerItemData item : TrackerManager.getTrackerItems()) {
            // Keeps the last selected item in list order. Since exactly one is selected here, this
            // finds that one.
            last = item.isSelected() ? item : last;
        }
        // Trying to clear the only tracked deed returns code 2 instead of clearing it.
        assertEquals(2, TrackerManager.setTrackerSelected(last, false));
    }
}
