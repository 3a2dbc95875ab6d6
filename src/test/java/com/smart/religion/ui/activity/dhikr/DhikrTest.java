package com.smart.religion.ui.activity.dhikr;

import static com.smart.religion.ContentServer.texts;
import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.ads.mission.DailyMissionStore;
import com.alibaba.fastjson.JSONObject;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.StartAppTest;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.fragment.dhikr.DhikrListFragment2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

/** The dhikr screens: the new dhikr form's count rule, and the counter, whose turns earn the daily mission's points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DhikrTest {
    @Rule
    public ContentServer server = new ContentServer();

    Map<Long, JSONObject> serverDhikr() {
        // No member before the app's first call.
        return server.server.membersByDevice.isEmpty() ? new java.util.HashMap<>()
                : server.server.membersByDevice.values().iterator().next().dhikr(server.server.content);
    }


    @Test
    public void theCountIsCheckedBeforeSaving() throws Exception {
        AddDhikrActivity add = Robolectric.buildActivity(AddDhikrActivity.class).setup().get();
        add.countEdi.setText("12345");
        assertEquals("1234", add.countEdi.getText().toString());
        add.nameEdi.setText("Zero");
        add.countEdi.setText("0");
        add.doSave.performClick();
        assertEquals("Count can't be empty", add.countEdi.getError().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(add.isFinishing());
        assertFalse(serverDhikr().values().stream().anyMatch(d -> "Zero".equals(d.getString("name"))));
    }

    @Test
    public void tappingTheBeadsCountsAndEarnsPointsAtTheNextDaysStart() throws Exception {
        long yesterday = System.currentTimeMillis() - 24 * 3600_000L;
        DailyMissionStore.saveCheckDate(yesterday);
        // The day's first start makes the day's mission records.
        StartAppTest.startApp();
        assertEquals(0, DailyMissionStore.getMission(23).count);
        ActivityController<DhikrDetailActivity> c = Robolectric.buildActivity(DhikrDetailActivity.class).setup();
        DhikrDetailActivity detail = c.get();
        // The first visit shows the guide over the screen; a tap closes it.
        waitFor(() -> detail.viewBg.getVisibility() == View.VISIBLE);
        detail.viewBg.performClick();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Glory be to God"));
        DhikrListFragment2 sheet = (DhikrListFragment2) detail.getSupportFragmentManager().findFragmentByTag("DhikrListFragment2");
        // The user picks the first preset from the sheet.
        sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // It is the one counted: on top of the list and marked (not a new blank counter).
        assertEquals("Tasbih", sheet.adapter.getItem(0).getName());
        assertEquals(1, sheet.adapter.getItem(0).getSortIndex());
        // The beads are drawn (that places them), then tapped.
        detail.mLoopHsView.draw(new Canvas(Bitmap.createBitmap(detail.mLoopHsView.getWidth(),
                detail.mLoopHsView.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        detail.mLoopHsView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        detail.mLoopHsView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(detail.indexTv.getText().toString(), detail.indexTv.getText().toString().startsWith("1/"));

        // The turn counts the dhikr mission; the next day's first start sends it, and the server
        // adds the task's points (10 a turn); the day's records start again at 0.
        c.pause().stop();
        assertEquals(1, DailyMissionStore.getMission(23).count);
        DailyMissionStore.saveCheckDate(yesterday);
        StartAppTest.startApp();
        StubServer.Member member = server.server.membersByDevice.values().iterator().next();
        waitFor(() -> member.points == 10);
        waitFor(() -> DailyMissionStore.getMission(23).count == 0);
    }
}
