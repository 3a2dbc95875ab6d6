/*
 * Runs the Ramadan reminder chain against a controlled clock. Today's prayer times and two user
 * reminders are stored, QAlarmService is started with the App in the background, and the
 * TestScheduler is advanced so the service's tick runs. Every service start the tick requested is
 * drained from the application shadow, and the RamadanPushService start is replayed. The test then
 * checks that service's foreground notification: its content intent and its first action. Static
 * QAlarmService state, the PrayerManager singleton and the preferences store are reset first, and
 * the Rx computation scheduler is swapped for the test clock.
 */
package com.smart.religion.ui.activity.pray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.app.util.PrayerManager;
import com.bb.aa.viewmodel.RamadanHelper;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.RamadanReminderType;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.widget.receiver.QAlarmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The alarm's tick finds the user's Ramadan reminder of this minute and starts RamadanPushService,
 * whose notification opens the app with the reminder; its Cancel action reaches
 * CancelRamadanNotificationReceiver, which stops the service.
 */
@RunWith(RobolectricTestRunner.class)
public class RamadanPushServiceTest {
    final Application app = RuntimeEnvironment.getApplication();
    final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Clears QAlarmService's static fields so the service starts as if it had never ticked or
        // been stopped in this JVM.
        PrayerManager.instance = null;
        QAlarmService.lastTime = null;
        QAlarmService.tickSubscription = null;
        QAlarmService.stopped = false;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Formats in the default time zone in 24-hour form; 13:05:40 becomes "13:05", so seconds never
     * matter when a minute is matched.
     */
    static String hhmm(long ms) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(ms));
    }

    @Test
    public void tickPostsTheReminderOfThisMinuteAndCancelStopsIt() throws Exception {
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        PrayerTimeData data = new PrayerTimeData();
        data.setYear("" + today.get(Calendar.YEAR));
        // Calendar months count from 0, so January is stored as "1".
        data.setMonth("" + (today.get(Calendar.MONTH) + 1));
        data.setDay("" + today.get(Calendar.DAY_OF_MONTH));
        // Prayer times sit 2 to 12 hours ahead in 2-hour steps, so none of them equals this minute
        // or the next.
        data.setFajr(hhmm(now + 2 * 3600000L));
        data.setSunrise(hhmm(now + 4 * 3600000L));
        data.setDhuhr(hhmm(now + 6 * 3600000L));
        data.setAsr(hhmm(now + 8 * 3600000L));
        data.setMaghrib(hhmm(now + 10 * 3600000L));
        data.setIsha(hhmm(now + 12 * 3600000L));
        PrayerManager.getInstance().setPrayerData(data, false);
        // Drops the instance that stored the data, so the alarm service's getInstance call creates
        // a fresh one.
        PrayerManager.instance = null;
        // The user's own reminders for this minute and the next (the tick lands on one of them).
        for (int i = 0; i < 2; i++) {
            RamadanReminderItem mine = new RamadanReminderItem();
            // Ids 1000 and 1001 keep the two reminders apart; the minute can roll over between now
            // and the tick, so reminders at now and at now plus one minute cover both cases.
            mine.setId(1000 + i);
            mine.setType(RamadanReminderType.TYPE_SELF);
            mine.setName("Read Quran");
            mine.setTime(hhmm(now + i * 60000L));
            mine.setTime_show(mine.getTime());
            mine.setChecked(true);
            RamadanHelper.addReminder(mine);
        }

        ((com.smart.religion.app.App) app).foreground = false;
        ServiceController<QAlarmService> alarm = Robolectric.buildService(QAlarmService.class).create().startCommand(0, 1);
        // Three seconds of test time lets the tick on the computation scheduler run; the main
        // looper is idled next for work posted there.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the alarm service ends further ticks before the recorded starts are read.
        alarm.destroy();

        Intent start = null;
        ShadowApplication shadow = shadowOf(app);
        // Drains every recorded service start and keeps the last RamadanPushService one, since the
        // tick may request other services too.
        for (Intent i = shadow.getNextStartedService(); i != null; i = shadow.getNextStartedService()) {
            if (RamadanPushService.class.getName().equals(i.getComponent().getClassName())) start = i;
        }
        assertNotNull("no Ramadan reminder started", start);
        RamadanReminderItem due = (RamadanReminderItem) start.getSerializableExtra("data");
        ServiceController<RamadanPushService> service = Robolectric.buildService(RamadanPushService.class, start).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("no reminder notification", shown);
        // The title joins the reminder's name and time, for example "Read Quran, 13:05" for the
        // reminder that matched.
        assertEquals("Read Quran, " + due.getTime(), shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(due.getId(), ((RamadanReminderItem) open.getSerializableExtra("ramadanPushData")).getId());

        // The first action is the Cancel one; sending its pending intent reaches the receiver, and
        // its stop request is read after idling.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RamadanPushService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
    }
}
