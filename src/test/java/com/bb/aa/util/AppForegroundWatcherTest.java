/*
 * Registers an AppForegroundWatcher on the test application and records its two callbacks as
 * strings. It then drives two activities so that foreground is reported once, when the first
 * starts, and background only after the last started activity stops.
 */
package com.bb.aa.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundWatcherTest {

    @Test
    public void reportsForegroundOnFirstStartAndBackgroundOnLastStop() {
        List<String> events = new ArrayList<>();
        new AppForegroundWatcher().register(RuntimeEnvironment.getApplication(),
                new AppForegroundWatcher.ForegroundListener() {
                    @Override
                    public void onForeground() {
                        events.add("foreground");
                    }

                    @Override
                    public void onBackground() {
                        events.add("background");
                    }
                });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of("foreground"), events);
        // One activity is still started, so no background event may be reported yet.
        first.pause().stop();
        assertEquals(List.of("foreground"), events);
        // Stopping the second and last started activity is what must yield the single background
        // event.
        second.pause().stop();
        assertEquals(List.of("foreground", "background"), events);
    }
}
