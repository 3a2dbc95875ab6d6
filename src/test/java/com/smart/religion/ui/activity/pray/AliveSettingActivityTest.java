/*
 * Checks two alive settings through their screens. The persistent notification switch starts
 * PersistentNotiService when turned on; turned off, it asks through a MessageDialog and then sends
 * a type 2 start that stops it. The alarm reminder switch saves its setting and posts an
 * InsertToAlarmMsg, which this test's EventBus subscriber catches. Rx computation work is routed
 * to a TestScheduler, so timed steps run only when the test advances the clock. The preferences
 * store and PrayerManager singleton are reset before each test.
 */
package com.smart.religion.ui.activity.pray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.bb.aa.dialog2.MessageDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;
import com.smart.religion.model.event.InsertToAlarmMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Keeping the alerts alive: the persistent notification and the alarm reminders. */
@RunWith(RobolectricTestRunner.class)
public class AliveSettingActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    final TestScheduler clock = new TestScheduler();
    /**
     * Last InsertToAlarmMsg received while this test is registered; stays null if none is posted.
     */
    InsertToAlarmMsg asked;

    /**
     * EventBus's default POSTING mode delivers on the posting thread, so a message posted inside
     * setChecked is stored before that call returns.
     */
    @Subscribe
    public void onInsert(InsertToAlarmMsg msg) {
        asked = msg;
    }

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        PrayerManager.instance = null;
        // Every computation scheduler request gets this clock; tearDown resets the plugins so
        // later tests see the real schedulers again.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void persistentNotificationIsSwitchedOnAndOffFromTheAliveSettings() {
        // Starts from off so the screen's switch is unchecked and turning it on is a real change.
        NotificationSettings.setPersistentNotification(false);
        AliveSettingActivity alive = Robolectric.buildActivity(AliveSettingActivity.class).setup().get();
        alive.findViewById(R.id.onGoingDesc).performClick();
        Intent next = shadowOf(alive).getNextStartedActivity();
        assertEquals(PersistentNotificationSettingActivity.class.getName(), next.getComponent().getClassName());

        PersistentNotificationSettingActivity settings = Robolectric.buildActivity(PersistentNotificationSettingActivity.class, next).setup().get();
        assertFalse(settings.switchBtn.isChecked());
        settings.switchBtn.setChecked(true);
        assertTrue(NotificationSettings.isPersistentNotification());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PersistentNotiService.class.getName(), start.getComponent().getClassName());

        ServiceController<PersistentNotiService> service = Robolectric.buildService(PersistentNotiService.class, start).create().startCommand(0, 1);
        // Runs whatever timed work on the computation scheduler falls due within one second before
        // the notification is read.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("no ongoing notification", ongoing);

        // Off asks first; "disable" saves it and stops the notification.
        settings.switchBtn.setChecked(false);
        // Lets the confirmation dialog's fragment transaction commit so the dialog can be found.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = null;
        // Keeps the last MessageDialog found; finding none means switching off did not ask.
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialog) {
                ask = (DialogFragment) f;
            }
        }
        assertNotNull(ask);
        ask.getDialog().findViewById(R.id.k6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NotificationSettings.isPersistentNotification());
        Intent stop = shadowOf(app).getNextStartedService();
        // The stop request is a new start of the same service carrying type 2.
        assertEquals(2, stop.getIntExtra("type", 0));
        // Delivered as start id 2 through the same controller, so it reaches the service instance
        // that posted the ongoing notification.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void alarmRemindersSwitchAsksForTheAlarms() {
        // Registered before the screen is built so events from its setup are caught too; the
        // finally block unregisters, so the default bus keeps no reference to this test
        // afterwards.
        EventBus.getDefault().register(this);
        try {
            AlarmNotificationSettingActivity activity = Robolectric.buildActivity(AlarmNotificationSettingActivity.class).setup().get();
            SwitchButton sw = activity.findViewById(R.id.alarmSwitchBtn);
            assertEquals(NotificationSettings.isAlarmTipEnabled(), sw.isChecked());
            // Off and then on makes the last call a change from off to on, whatever the saved
            // value was.
            sw.setChecked(false);
            sw.setChecked(true);
            assertTrue(NotificationSettings.isAlarmTipEnabled());
            assertNotNull(asked);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
