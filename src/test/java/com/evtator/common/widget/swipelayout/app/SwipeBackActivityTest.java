/*
 * Drives a real screen's SwipeBackLayout with synthetic touch events, then advances time frame by
 * frame so the layout's slide can run to its end and finish the activity.
 */
package com.evtator.common.widget.swipelayout.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evtator.common.widget.swipelayout.SwipeBackLayout;
import com.smart.religion.ui.activity.normal.NearbyMosqueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Every screen is a SwipeBackActivity: a drag from the left edge that is let go moving right
 * slides the page out and closes it; the same drag started away from the edge leaves it open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SwipeBackActivityTest {

    @Test
    public void dragFromLeftEdgeClosesPage() {
        SwipeBackActivity page = Robolectric.buildActivity(NearbyMosqueActivity.class).setup().get();
        // A drag started at x=300 px, away from the edge, must leave the page open; the same drag
        // from x=4 px must close it.
        drag(page, 300);
        assertFalse(page.isFinishing());
        drag(page, 4);
        assertTrue(page.isFinishing());
    }

    /**
     * Presses at fromX and y 600, then moves right 60 px every 10 ms five times. It lifts at
     * fromX+300 after 60 ms, so the release carries rightward speed.
     */
    static void drag(SwipeBackActivity page, int fromX) {
        SwipeBackLayout layout = page.getSwipeBackLayout();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 600, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + 60 * i, 600, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, fromX + 300, 600, 0));
        // Runs at most 60 frames of 16 ms each. computeScroll is called by hand because nothing
        // draws the layout here, and the loop stops as soon as the page finishes.
        for (int i = 0; i < 60 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }
}
