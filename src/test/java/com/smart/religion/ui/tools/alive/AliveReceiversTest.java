/*
 * Sends boot-completed, time-changed and time-zone-changed broadcasts to the Robolectric
 * application and checks what the manifest's receivers do in response: which services start,
 * whether the prayer-calendar refresh flag gets set, and whether the QAlarmService alarm is armed.
 * Each test idles the main looper after sending so the queued broadcast reaches its receivers,
 * then reads the started services and scheduled alarms back from the shadows.
 */
package com.smart.religion.ui.tools.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.util.NotificationSettings;
import com.app.util.PrayCalendarHelper;
import com.smart.religion.ui.activity.pray.PersistentNotiService;
import com.smart.religion.widget.receiver.QAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

/** The system's broadcasts reach the manifest's receivers, which restart the prayer alerts. */
@RunWith(RobolectricTestRunner.class)
public class AliveReceiversTest {
    final Application app = RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void freshStore() throws Exception {
        // The store keeps the previous test's preferences otherwise.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        // The static field takes a null receiver; clearing it leaves no store instance from an
        // earlier test.
        store.set(null, null);
    }

    /**
     * Finds the scheduled alarm whose PendingIntent targets QAlarmService, going by the intent the
     * PendingIntent's shadow saved; null if none matches.
     */
    ShadowAlarmManager.ScheduledAlarm qAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (QAlarmService.class.getName().equals(target.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Pops started-service intents off the shadow's queue until one names the given class, so
     * every intent passed over is consumed and a later call sees only later starts; intents
     * without a component are skipped, and the result is null once the queue is empty.
     */
    Intent startedService(Class<?> type) {
        ShadowApplication shadow = shadowOf(app);
        for (Intent i = shadow.getNextStartedService(); i != null; i = shadow.getNextStartedService()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void bootCompletedStartsPersistentNotificationAndArmsTheAlarm() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent persistent = startedService(PersistentNotiService.class);
        assertNotNull(persistent);
        // The default 0 makes a missing extra fail as well as a wrong value.
        assertEquals(1, persistent.getIntExtra("type", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = qAlarm();
        assertNotNull(alarm);
        // 360000 ms is six minutes between repeats.
        assertEquals(360000L, alarm.getIntervalMs());
    }

    @Test
    public void timeSetRefreshesTheCalendarAndWithoutPersistentNotificationArmsTheAlarm() {
        NotificationSettings.setPersistentNotification(false);
        // Cleared first so the check below proves the broadcast set it.
        PrayCalendarHelper.setRefreshPrayCalendar(false);

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrayCalendarHelper.needRefreshPrayCalendar());
        assertNull(startedService(PersistentNotiService.class));
        assertNotNull(qAlarm());
    }

    @Test
    public void timezoneChangeRestartsPersistentNotificationOnly() {
        PrayCalendarHelper.setRefreshPrayCalendar(false);

        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // A zone change must leave the refresh flag unset; no setting is made first, so the
        // service start relies on the store's default.
        assertEquals(false, PrayCalendarHelper.needRefreshPrayCalendar());
        assertNotNull(startedService(PersistentNotiService.class));
    }
}
