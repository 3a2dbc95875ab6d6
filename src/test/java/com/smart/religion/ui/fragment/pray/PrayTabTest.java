/*
 * Opens the main screen's prayer tab under Robolectric, with the phone set to the Asia/Riyadh zone
 * and a stored Mecca location. It checks the times a local StubServer returns, a per-prayer offset
 * that is stored and sent back to the server, the calendar events the worker writes, and a change
 * of calculation method. setUp clears the SharedPreferencesStore and PrayerManager singletons,
 * points ApiHostConfig at the server, and seeds the place and one method before any screen exists.
 * prayerTab builds MainActivity, clicks the second tab and polls until PrayerManager holds today's
 * times and calendar data. tearDown takes the screen down, stops the server and restores the
 * default time zone captured when the test object was created.
 */
package com.smart.religion.ui.fragment.pray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alibaba.fastjson.JSON;
import com.app.core.prefs.PreferenceStore;
import com.app.util.CalculateStore;
import com.app.util.PrayerManager;
import com.bb.aa.calendar.CalendarHelper;
import com.bb.aa.dialog2.OffsetPickerDialog;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.LocationPrefs;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.contrarywind.view.WheelView;
import com.google.android.gms.maps.model.LatLng;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.normal.NotificationSoundSettingActivity;
import com.smart.religion.ui.activity.normal.PrayCalculationMethodActivity;
import com.smart.religion.ui.activity.normal.PraySettingActivity;
import com.smart.religion.ui.data.DeviceDataRt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** The main screen's prayer tab shows the day's times that the server computes for the user's place. */
@RunWith(RobolectricTestRunner.class)
public class PrayTabTest {
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Set by prayerTab and checked for null in tearDown.
     */
    org.robolectric.android.controller.ActivityController<MainActivity> screen;
    /**
     * Read when the test instance is created, before setUp replaces the default zone, so tearDown
     * can put it back.
     */
    final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Nulling the private static instance makes the next getInstance build a new store instead
        // of returning one that holds an earlier test's values.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // Cleared for the same reason, so PrayerManager reloads from the new store and server.
        PrayerManager.instance = null;
        // The phone is in Mecca's time zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Riyadh"));
        // A fixed ANDROID_ID, so every request that reads it sees the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Port 0 takes a free port, and the hosts below are built from the port actually bound.
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        // Called only after both the app host and the content host are stored.
        ApiHostConfig.initHost(app);
        // The place the home page located and the methods it loaded.
        CurrentLocationHolder.getInstance().setLatLng(new LatLng(21.4225, 39.8262));
        LocationPrefs.setLocationCity("Mecca");
        LocationPrefs.setLocationCountry("Saudi Arabia");
        LocationPrefs.setLocationCountryCode("SA");
        // Stores one method, id 4 with fajr 18.5, as the saved method list; the third test
        // replaces it with two entries.
        CalculateStore.saveCalculaterList(new ArrayList<>(JSON.parseArray(
                "[{\"id\":4,\"name\":\"Umm al-Qura University, Makkah\",\"fajr\":\"18.5\",\"ishaa\":\"90 min\"}]", CalculaterItem.class)));
    }

    @After
    public void tearDown() {
        // The main screen leaves EventBus (it would take later tests' sticky events).
        if (screen != null) {
            // Lifecycle order matters: pause, then stop, then destroy, so the screen is taken down
            // before the server stops.
            screen.pause().stop().destroy();
        }
        server.stop();
        // Restores the zone so other test classes run in the JVM's own default.
        java.util.TimeZone.setDefault(zone);
    }

    /**
     * Depth-first search that adds every view with the id, including the root, and keeps searching
     * inside matching views as well.
     */
    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Climbs parents until the view is a direct child of a RecyclerView, which is its row. The
     * view must sit inside a RecyclerView, because a null parent would make the next getParent
     * call throw.
     */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the main screen's prayer tab and waits for the day's times. */
    PrayerTimeData prayerTab() throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        List<View> tabs = new ArrayList<>();
        // The tab labels are collected from the bar, and the second label's row is what gets the
        // click.
        collect(screen.get().findViewById(R.id.tl_home), R.id.txtTabName, tabs);
        row(tabs.get(1)).performClick();

        PrayerTimeData today = null;
        // Up to 200 rounds of 100 ms looper time plus 20 ms of real sleep, ending once today's
        // data is loaded and the calendar data is present.
        for (int i = 0; i < 200 && (today == null || !PrayerManager.getInstance().hasCalendarData()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            today = PrayerManager.getInstance().loadData();
        }
        assertNotNull("no prayer times arrived", today);
        // One more simulated second lets the tab bind the loaded times to its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return today;
    }

    /**
     * Converts the stored time with to12HourTime and compares it with the text of each visible
     * prayer_time view; returns null if none matches.
     */
    static View shownTime(Activity main, String time) {
        List<View> times = new ArrayList<>();
        collect(main.getWindow().getDecorView(), R.id.prayer_time, times);
        for (View view : times) {
            if (view.isShown() && DateUtils.to12HourTime(time).equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void prayerTabShowsTheServersTimesAndARowOpensItsAlertSettings() throws Exception {
        PrayerTimeData today = prayerTab();
        Activity main = screen.get();
        // The day's date field must equal today formatted by formatYmd and parsed as a number,
        // reckoned in the Riyadh zone set in setUp.
        assertEquals(Long.parseLong(DateUtils.formatYmd(System.currentTimeMillis())), today.getDate());
        // With the phone in Riyadh's zone, Fajr must fall between 04:00 and 05:59 in two-digit
        // hour form.
        assertTrue(today.getFajr(), today.getFajr().matches("0[45]:\\d\\d"));

        View fajr = shownTime(main, today.getFajr());
        assertNotNull("Fajr " + today.getFajr() + " not shown", fajr);
        assertEquals("Mecca", ((TextView) main.findViewById(R.id.location_tv)).getText().toString());

        row(fajr).performClick();
        // The row's click starts the alert settings from the main activity, carrying the prayer as
        // the serializable extra data.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationSoundSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Fajr", ((PrayerTimeItem) settings.getSerializableExtra("data")).nameSelf);

        // A manual offset of 5 minutes: kept with the city's corrections that the server gave, sent
        // to the server, and the tab shows Fajr 5 minutes later.
        NotificationSoundSettingActivity alerts = Robolectric.buildActivity(NotificationSoundSettingActivity.class, settings).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Zeroing the one-second tap guard lets the next click through even though it follows
        // closely.
        DateUtils.lastCheckTime1000 = 0;
        alerts.findViewById(R.id.do_fix_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child of the settings fragment tagged
        // PrayNotificationSoundSettingFragment, registered under OffsetPickerDialog's class name.
        DialogFragment picker = (DialogFragment) alerts.getSupportFragmentManager().findFragmentByTag("PrayNotificationSoundSettingFragment")
                .getChildFragmentManager().findFragmentByTag(OffsetPickerDialog.class.getName());
        // getRootView reaches the top of the dialog's view tree, where the wheel and the button
        // clicked below are found.
        View wheel = picker.getDialog().findViewById(R.id.vx).getRootView();
        ((WheelView) wheel.findViewById(R.id.vx)).setCurrentItem(65);
        wheel.findViewById(R.id.j5).performClick();
        // Polls up to 300 rounds until the first city in the server's map has "offset":5 in its
        // calcParam JSON, which shows the offset was sent.
        for (int i = 0; i < 300 && !server.cities.values().iterator().next().getJSONArray("calcParam").toString().contains("\"offset\":5"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The offset is also kept locally for Fajr, next to the city's corrections.
        assertEquals(5, PrayerManager.getInstance().getOffsetParam("Fajr").offset);
        assertTrue(server.cities.values().iterator().next().getJSONArray("calcParam").toString().contains("\"offset\":5"));
        alerts.finish();
        // Pausing and resuming the main screen makes the tab read the times again.
        screen.pause().resume();
        // The expected text is Fajr moved 5 minutes, so 04:50 would be expected as 04:55, in the
        // tab's 12-hour form.
        String later = DateUtils.to12HourTime(PrayerManager.shiftTime(today.getFajr(), 5));
        // A fixed 3 s of looper time with no early exit, giving the reload time to finish.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Reads the same TextView found earlier, so the check relies on the row being updated in
        // place.
        assertEquals(later, ((TextView) fajr).getText().toString());
    }

    @Test
    public void calendarAlertsAreWrittenForTheComingDays() throws Exception {
        prayerTab();
        // The server's config (as the splash fetches it) and the phone's calendar account.
        DeviceDataRt.INSTANCE.fetchWbCommonConfig(new HashMap<>());
        ContentServer.waitFor(() -> ConfigCache.findConfig("DICT_CALENDAR_ALARM") != null);
        // A one-row cursor with calendar _ID 1 is returned for the calendars URI, standing for the
        // phone's calendar account.
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1}});
        shadowOf(app.getContentResolver()).setCursor(Uri.parse(CalendarHelper.calendarsUri), calendars);

        // The work that the prayer settings' calendar switch enqueues (WorkManager runs none here).
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The worker runs synchronously on the test thread, because WorkManager runs nothing here.
        assertEquals(ListenableWorker.Result.success(), new CalendarEventWorker(app, params).doWork());
        List<String> titles = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            // Only inserts into the events URI are kept, and only their titles.
            if (insert.getUri().toString().equals(CalendarHelper.eventsUri)) {
                titles.add(insert.getContentValues().getAsString(CalendarContract.Events.TITLE));
            }
        }
        // More than three events must be written, and the first title must start with the English
        // or the Indonesian prayer prompt.
        assertTrue(titles.toString(), titles.size() > 3 && titles.get(0).matches("(Time to pray|Waktunya salat): .+"));

        // The switch was turned on two months ago: that start day has left the calendar, and the
        // day's run still ends.
        PreferenceStore.getInstance().put("PRAYER_CALENDAR_ALARM_INSERT_FIRST_TIME",
                Long.parseLong(DateUtils.formatYmd(System.currentTimeMillis() - 60 * 24 * 3600_000L)));
        // A start day that has already left the calendar must not keep the run from ending with
        // success.
        assertEquals(ListenableWorker.Result.success(), new CalendarEventWorker(app, params).doWork());
    }

    @Test
    public void theCalculationRowOpensThePrayerSettingsAndAnotherMethodChangesTheTimes() throws Exception {
        // Two methods: the list order puts id 4 (fajr 18.5) at position 0 and id 2 (fajr 15) at
        // position 1.
        CalculateStore.saveCalculaterList(new ArrayList<>(JSON.parseArray("[{\"id\":4,\"name\":\"Umm al-Qura University, Makkah\",\"fajr\":\"18.5\",\"ishaa\":\"90 min\"},"
                + "{\"id\":2,\"name\":\"Islamic Society of North America\",\"fajr\":\"15\",\"ishaa\":\"15\"}]", CalculaterItem.class)));
        String fajr = prayerTab().getFajr();
        Activity main = screen.get();
        assertNotNull(shownTime(main, fajr));

        // Empties the queue of screens started while the app opened, so the next read is the
        // settings screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens opened at the start
        }
        main.findViewById(R.id.calFunLayout).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(PraySettingActivity.class.getName(), settings.getComponent().getClassName());
        // The main screen is paused and stopped while the settings screens are in front, then
        // restarted after them.
        screen.pause().stop();
        PraySettingActivity setting = Robolectric.buildActivity(PraySettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.pray_time_deal).performClick();
        Intent methods = shadowOf(setting).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<PrayCalculationMethodActivity> methodScreen =
                Robolectric.buildActivity(PrayCalculationMethodActivity.class, methods).setup();
        PrayCalculationMethodActivity method = methodScreen.get();
        RecyclerView list = method.findViewById(R.id.recyclerView);
        // Without a measure and a layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second stored method, id 2 with fajr 15.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(method.isFinishing());
        methodScreen.pause().stop().destroy();
        // Restarting and resuming the main screen makes it reload the times with the new method.
        screen.restart().resume();

        // Fajr at 15 degrees comes later than at 18.5.
        for (int i = 0; i < 200 && fajr.equals(PrayerManager.getInstance().loadData().getFajr()); i++) {
            // Up to 200 rounds, until the stored Fajr differs from the one read before the change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        String later = PrayerManager.getInstance().loadData().getFajr();
        // Zero-padded HH:mm strings compare in time order, so 04:52 < 05:05; a smaller Fajr angle
        // (15 against 18.5) must give a later time.
        assertTrue(fajr + " -> " + later, later.compareTo(fajr) > 0);
        // Up to 300 rounds until a visible row shows the new Fajr in 12-hour form.
        for (int i = 0; i < 300 && shownTime(main, later) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("Fajr " + later + " not shown", shownTime(main, later));
    }
}
