/*
 * Puts fixed prayer times for today into PrayerManager, then places each widget provider through
 * Robolectric's ShadowAppWidgetManager, which runs the provider's update and inflates its
 * RemoteViews into real views that the tests read and click. A click on a widget view fires its
 * PendingIntent, which the shadows record as a started activity or service. The tap path is
 * followed into WidgetActionActivity, and the last test checks that the update action resolves to
 * the prayer widgets' receivers.
 */
package com.smart.religion.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.util.PrayerManager;
import com.smart.religion.ui.widget.event.IntentActionEvent;
import com.smart.religion.R;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.ui.activity.pray.PersistentNotiService;
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.List;

/** The home-screen widgets show the day's prayer times; a tap opens the prayer tab. */
@RunWith(RobolectricTestRunner.class)
public class PrayTimeWidgetTest {
    final Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // The store is reset before the prayer data is written, and the data is in place before
        // any widget is created and updated.
        setTodaysPrayerTimes();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Today's prayer times as the app stores them once fetched: Fajr 04:10 to Isha 19:45. */
    public static void setTodaysPrayerTimes() {
        // Dropping the singleton makes getInstance below build a new manager rather than reuse one
        // from an earlier test.
        PrayerManager.instance = null;
        Calendar today = Calendar.getInstance();
        PrayerTimeData data = new PrayerTimeData();
        data.setYear("" + today.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added; year, month and day are written without
        // zero padding.
        data.setMonth("" + (today.get(Calendar.MONTH) + 1));
        data.setDay("" + today.get(Calendar.DAY_OF_MONTH));
        data.setFajr("04:10");
        data.setSunrise("05:40");
        data.setDhuhr("12:05");
        data.setAsr("15:30");
        data.setMaghrib("18:20");
        data.setIsha("19:45");
        PrayerManager.getInstance().setPrayerData(data, false);
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void widget41ShowsTheTimesAndATapOpensThePrayerTab() {
        int id = widgets.createWidget(PrayTimeWidget41.class, R.layout.widget_pray_time41);
        View root = widgets.getViewFor(id);

        assertEquals(app.getString(R.string.fajr), text(root, R.id.pray_time_pray_name_0));
        // Stored times are 24-hour and the widget shows 12-hour: 04:10 becomes 04:10 AM, and
        // Isha's 19:45 (19 − 12 = 7) becomes 07:45 PM; slot 0 is Fajr, slot 5 Isha.
        assertEquals("04:10 AM", text(root, R.id.pray_time_pray_time_0));
        assertEquals("07:45 PM", text(root, R.id.pray_time_pray_time_5));

        root.findViewById(R.id.pray_time_pray_content_area_3).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetActionActivity.class.getName(), tap.getComponent().getClassName());

        // setup runs create, start and resume with the tap intent; the activity is expected to
        // post a sticky IntentActionEvent, finish, and start the app's launch activity.
        Activity action = Robolectric.buildActivity(WidgetActionActivity.class, tap).setup().get();
        // Removing the sticky event both checks that it was posted and clears it from EventBus's
        // process-wide default instance, so later tests do not see it.
        IntentActionEvent event = EventBus.getDefault().removeStickyEvent(IntentActionEvent.class);
        assertNotNull(event);
        assertTrue(action.isFinishing());
        Intent launch = shadowOf(action).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    @Test
    public void widget44ShowsTheNextPrayerAndItsRootStartsThePersistentNotification() {
        int id = widgets.createWidget(PrayTimeWidget44.class, R.layout.prayer_time_appwidget_layout_44);
        View root = widgets.getViewFor(id);
        // Slot 3 is Asr, stored as 15:30.
        assertEquals("03:30 PM", text(root, R.id.pray_time_pray_time_3));
        assertTrue(text(root, R.id.pray_time_next_title).length() > 0);

        root.findViewById(R.id.pray_time_root).performClick();
        // Runs whatever the click posted to the main looper before the started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(PersistentNotiService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theUpdateBroadcastReachesEveryPrayerWidget() {
        Intent update = new Intent("0x1000").setPackage(app.getPackageName());
        // Restricted to this app's package; the test expects exactly three receivers for this
        // action.
        List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(update, 0);
        assertEquals(3, receivers.size());
        // With a widget placed, the broadcast rebuilds it without failing.
        widgets.createWidget(PrayTimeWidget21.class, R.layout.widget_pray_time21);
        // onEnabled is called directly on a new provider before the update broadcast is sent.
        new PrayTimeWidget21().onEnabled(app);
        PrayerWidgetUpdater.instance.sendUpdateBroadcast(app);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
