/*
 * Drives QAlarmService's tick with a virtual clock: the RxJava computation scheduler is replaced
 * by a TestScheduler, so time-based work scheduled there runs only when the test advances that
 * clock. Each test writes today's prayer times relative to the current minute, starts the service
 * in the background, advances three seconds, idles the main looper, and drains the recorded
 * service starts for the alert it expects. That alert service is then run with the captured
 * intent, and its notification's first action is sent to check that the service stops.
 */
package com.smart.religion.widget.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;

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
 * The keep-alive alarm starts QAlarmService; its tick finds the prayer of this minute and starts
 * the prayer alert, whose notification's Cancel action reaches CancelNotificationReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class QAlarmServiceTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Virtual time: scheduled tasks run only inside advanceTimeBy, in order of their due time.
     */
    final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        // The store keeps the previous test's preferences otherwise.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // The handler is applied whenever the computation scheduler is looked up, so it must be
        // installed before the service is created.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        PrayerManager.instance = null;
        // The service keeps its last minute, tick subscription and stop flag in static fields,
        // which would otherwise carry values over from a previous test.
        QAlarmService.lastTime = null;
        QAlarmService.tickSubscription = null;
        QAlarmService.stopped = false;
    }

    @After
    public void tearDown() {
        // Restores the real schedulers so later tests are not left on the virtual clock.
        RxJavaPlugins.reset();
    }

    /**
     * 24-hour HH:mm in the default time zone, the same one Calendar.getInstance uses;
     * Locale.ENGLISH keeps the digits ASCII whatever the default locale.
     */
    static String hhmm(long ms) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(ms));
    }

    @Test
    public void tickAlertsThePrayerOfThisMinuteAndCancelStopsTheAlert() throws Exception {
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        PrayerTimeData data = new PrayerTimeData();
        data.setYear("" + today.get(Calendar.YEAR));
        data.setMonth("" + (today.get(Calendar.MONTH) + 1));
        data.setDay("" + today.get(Calendar.DAY_OF_MONTH));
        // Fajr now, sunrise the next minute: the tick lands on one of them.
        data.setFajr(hhmm(now));
        data.setSunrise(hhmm(now + 60000));
        // Later prayers sit 3, 6, 9 and 12 hours ahead so none shares the tick's minute; past
        // midnight they wrap, e.g. 20:00 plus 12 hours gives 08:00, which the test does not check.
        data.setDhuhr(hhmm(now + 3 * 3600000));
        data.setAsr(hhmm(now + 6 * 3600000));
        data.setMaghrib(hhmm(now + 9 * 3600000));
        data.setIsha(hhmm(now + 12 * 3600000));
        PrayerManager.getInstance().setPrayerData(data, false);
        SoundSettingItem sunrise = SoundSettingHelper.loadSoundSetting(app, "Sunrise");
        // The test accepts Sunrise as well as Fajr, so the sunrise sound is set to ADHAN for a
        // tick that lands in the following minute.
        sunrise.soundType = SoundType.ADHAN;
        SoundSettingHelper.saveSoundSetting(sunrise);
        // Dropped so the service gets a new PrayerManager instead of the one filled above.
        PrayerManager.instance = null;

        // The alarm ticks while the app is in the background.
        ((com.smart.religion.app.App) app).foreground = false;
        ServiceController<QAlarmService> alarm = Robolectric.buildService(QAlarmService.class).create().startCommand(0, 1);
        // Fires every task due within three seconds on the virtual clock; idling then runs what
        // those tasks posted to the main looper.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        Intent alert = null;
        ShadowApplication shadow = shadowOf(app);
        // Drains the whole queue and keeps the last PrayTipNotificationService start.
        for (Intent i = shadow.getNextStartedService(); i != null; i = shadow.getNextStartedService()) {
            if (PrayTipNotificationService.class.getName().equals(i.getComponent().getClassName())) {
                alert = i;
            }
        }
        assertNotNull("no prayer alert started; minute " + QAlarmService.lastTime + " tick " + QAlarmService.tickSubscription
                + " data " + alarm.get().prayerTimes + " activity " + shadow.getNextStartedActivity(), alert);
        NextPrayerItem prayer = (NextPrayerItem) alert.getSerializableExtra("data");
        // matches needs the whole name to be Fajr or Sunrise.
        assertTrue(prayer.getNextPrayerNameSelf(), prayer.getNextPrayerNameSelf().matches("Fajr|Sunrise"));
        // The alarm service is destroyed before the alert service is run on its own.
        alarm.destroy();

        ServiceController<PrayTipNotificationService> tip = Robolectric.buildService(PrayTipNotificationService.class, alert)
                .create().startCommand(0, 1);
        // The alert service is expected to call startForeground; the shadow keeps that
        // notification.
        Notification shown = shadowOf(tip.get()).getLastForegroundNotification();
        assertNotNull("no alert notification", shown);
        String title = shown.extras.getString(NotificationCompat.EXTRA_TITLE);
        assertTrue(title, title.contains(prayer.getNextPrayerName()));

        // The user taps Cancel.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The Cancel action is expected to stop the alert service once the main looper has run its
        // broadcast.
        Intent stopped = shadow.getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(PrayTipNotificationService.class.getName(), stopped.getComponent().getClassName());
    }

    /**
     * Minutes since local midnight, e.g. 14:05 gives 14 × 60 + 5 = 845.
     */
    static int minuteOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    @Test
    public void tickPostsTheServersLocalPushOfThisMinuteAndCancelStopsIt() throws Exception {
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        PrayerTimeData data = new PrayerTimeData();
        data.setYear("" + today.get(Calendar.YEAR));
        data.setMonth("" + (today.get(Calendar.MONTH) + 1));
        data.setDay("" + today.get(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < 6; i++) {
            // Prayers fall (i + 2) × 3 hours ahead, that is 6, 9, 12, 15, 18 and 21 hours, so no
            // prayer alert competes with the push; 21 hours ahead is 3 hours behind on the clock.
            String t = hhmm(now + (i + 2) * 3 * 3600000L);
            switch (i) {
                case 0: data.setFajr(t); break;
                case 1: data.setSunrise(t); break;
                case 2: data.setDhuhr(t); break;
                case 3: data.setAsr(t); break;
                case 4: data.setMaghrib(t); break;
                default: data.setIsha(t);
            }
        }
        PrayerManager.getInstance().setPrayerData(data, false);
        // Dropped for the same reason as in the first test.
        PrayerManager.instance = null;
        // /common/push's reminders for this minute and the next.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(now));
        java.util.ArrayList<com.smart.religion.model.PushConfigItem> pushes = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            com.smart.religion.model.PushConfigItem push = new com.smart.religion.model.PushConfigItem();
            push.setId(date + "-" + i);
            push.setDate(date);
            // Times are minute-of-day numbers for now and one minute on, so a tick on either side
            // of a minute boundary finds one push; both carry the title checked below.
            push.setTime("" + minuteOfDay(now + i * 60000L));
            push.setTitle("Friday reminder");
            push.setContent("Read Surah Al-Kahf");
            pushes.add(push);
        }
        com.app.util.LocalPushHelper.saveLocalPushes(pushes);

        ((com.smart.religion.app.App) app).foreground = false;
        ServiceController<QAlarmService> alarm = Robolectric.buildService(QAlarmService.class).create().startCommand(0, 1);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        alarm.destroy();

        Intent push = null;
        ShadowApplication shadow = shadowOf(app);
        for (Intent i = shadow.getNextStartedService(); i != null; i = shadow.getNextStartedService()) {
            if (com.smart.religion.ui.activity.pray.LocalPushService.class.getName().equals(i.getComponent().getClassName())) {
                push = i;
            }
        }
        assertNotNull("no local push started", push);
        ServiceController<com.smart.religion.ui.activity.pray.LocalPushService> service =
                Robolectric.buildService(com.smart.religion.ui.activity.pray.LocalPushService.class, push).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Friday reminder", shown.extras.getString(NotificationCompat.EXTRA_TITLE));
        // Sending the first action is expected to stop LocalPushService once the main looper
        // idles.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.smart.religion.ui.activity.pray.LocalPushService.class.getName(),
                shadow.getNextStoppedService().getComponent().getClassName());
    }
}
