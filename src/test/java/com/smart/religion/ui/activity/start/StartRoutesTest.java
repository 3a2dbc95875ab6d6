/*
 * Tests routes into MainActivity other than the launcher. On first use, the shortcut helper builds
 * one MainActivity and finds the dynamic shortcut registered for an action. It runs StartActivity
 * with that intent and hands the resulting pushFrom 6 intent to the running main screen through
 * newIntent; later checks read the ViewPager tab or the next activity the application started. The
 * cold-start case sends a local push into StartActivity, waits for the splash to move on to
 * MainActivity, and builds that screen from the intent to see it open the push's page. A
 * StubServer answers network calls, and tearDown shuts down both the main screen and the server.
 */
package com.smart.religion.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.calendar.IslamicCalendarActivity;
import com.smart.religion.ui.activity.calendar.PersonalTrackerActivity;
import com.smart.religion.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The ways into the app besides the launcher: the launcher shortcuts (ShortcutHelper's actions on
 * StartActivity) and a local push open their page or tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Built by the first shortcut call and shared by later ones; stays null when a test never
     * builds it.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(app);
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Walks the main screen through pause, stop and destroy so it is not left live after
            // the test.
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * The app runs; a launcher shortcut that the main screen set up opens StartActivity, which
     * hands its item to the running main screen.
     */
    void shortcut(String action) {
        // Reusing one controller means every shortcut reaches the same already running main
        // screen.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        }
        Intent intent = null;
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            // The last shortcut with a matching action wins; none leaves intent null and fails the
            // next assert.
            if (action.equals(info.getIntent().getAction())) intent = info.getIntent();
        }
        assertNotNull("no shortcut " + action, intent);
        Activity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("pushFrom", 0));
        // Delivers the intent to the running screen instead of building a new one, then idles so
        // the work it posts runs.
        main.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortcutsOpenTheirTabOrPage() {
        shortcut("action.start.shortcuts.prayer_time");
        // The prayer time shortcut selects tab 1.
        assertEquals(1, main.get().viewPager.getCurrentItem());
        // Nothing read yet: the Quran tab.
        shortcut("action.start.shortcuts.quran_read");
        assertEquals(2, main.get().viewPager.getCurrentItem());
        shortcut("action.start.shortcuts.tracker");
        // The tracker shortcut opens a separate screen, found among the application's started
        // activities.
        assertEquals(PersonalTrackerActivity.class.getName(), next().getComponent().getClassName());
        // After reading: the reader at the last ayah read.
        PreferenceStore.getInstance().putString("last_read_position", "{\"sura\":2,\"ayah\":255}");
        shortcut("action.start.shortcuts.quran_read");
        Intent reader = next();
        assertEquals(PagerActivity.class.getName(), reader.getComponent().getClassName());
        // Sura 2 and ayah 255 come from the stored last_read_position JSON.
        assertEquals(2, reader.getIntExtra("extraJumpSura", 0));
        assertEquals(255, reader.getIntExtra("extraJumpAyha", 0));
    }

    @Test
    public void localPushOnAColdStartOpensItsPageAfterTheSplash() throws Exception {
        PushConfigItem item = new PushConfigItem();
        item.setJump("106");
        item.setTitle("Islamic new year");
        Bundle extras = new Bundle();
        extras.putSerializable("localPushData", item);
        // NEW_TASK with no running main screen makes this a cold start through the splash.
        Activity shown = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(extras)).setup().get();
        Intent toMain = null;
        // Up to 600 rounds of 100 ms test time, with a 50 ms real sleep after each miss, so both
        // splash timers and background work get to run.
        for (int i = 0; i < 600 && toMain == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            toMain = shadowOf(shown).getNextStartedActivity();
            if (toMain == null) Thread.sleep(50);
        }
        assertNotNull("the splash never left", toMain);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Built from the intent the splash sent, so the push extras reach the main screen.
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Jump 106 ends in IslamicCalendarActivity.
        assertEquals(IslamicCalendarActivity.class.getName(), next().getComponent().getClassName());
    }

    Intent next() {
        // Each call consumes one recorded start; the test fails if none is waiting.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }
}
