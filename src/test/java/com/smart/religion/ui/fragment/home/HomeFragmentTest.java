/*
 * Drives the main screen's home tab under Robolectric against a local StubServer. It checks the
 * prayer card, the function grid and feed, the pages each entry opens, the notification-channel
 * tip, and the clock alarms set when the alarm reminder is switched on. setUp starts the server on
 * a free port and points ApiHostConfig's app and content hosts at it before any screen is built,
 * so the requests the tab makes go there. tearDown takes the screen down before it stops the
 * server. openHome builds MainActivity and returns its first tab's fragment, and tap, next and
 * shown are the shared helpers for clicking grid cells, taking started intents and finding visible
 * text.
 */
package com.smart.religion.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.core.prefs.PreferenceStore;
import com.app.util.GuideTipHelper;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.bb.aa.dialog2.MessageDialog;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.google.android.gms.maps.model.LatLng;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.model.HomeFunctionItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.calendar.IslamicCalendarActivity;
import com.smart.religion.ui.activity.dhikr.DhikrDetailActivity;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.pray.AlarmNotificationSettingActivity;
import com.smart.religion.ui.activity.normal.DuasTypeLilstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab: the prayer card, the function grid and the feed from the server; its entries open their pages;
 * it sets the clock alarms when the alarm reminder is turned on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Set only by openHome, so it stays null in a test that never opens the home.
     */
    ActivityController<MainActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Gives the device a fixed ANDROID_ID before anything reads it, so every test sees the
        // same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Port 0 lets the system pick a free port, and getPort then reports the one that was
        // taken.
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        // The app host gets the /app path and the content host gets the bare server root; initHost
        // is called only after both values are stored.
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(app);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Walks the screen through the rest of its lifecycle so nothing from this test stays
            // running into the next.
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    HomeFragment openHome() {
        screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Runs the posted main-thread work so the tabs and their fragments exist before tab 0 is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the first tab holds the HomeFragment; it throws ClassCastException
        // otherwise.
        return (HomeFragment) screen.get().tabs.get(0).getFragment();
    }

    @Test
    public void withThePrayerTimeChannelOffTheHomeShowsItsTip() throws Exception {
        // The user turned the channel off in the system's settings; its tip was last shown days ago.
        app.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("CHANNEL_ID_PRAYTIME", "Prayer times", NotificationManager.IMPORTANCE_NONE));
        // 2 × 86,400,000 ms is two days, stored as a negative stamp, so the last showing lies far
        // in the past and the tip is due.
        PreferenceStore.getInstance().put("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PRAY", -2 * 86_400_000L);
        // This flag is static and outlives each test, so it is cleared before the screen opens and
        // cleared again at the end.
        GuideTipHelper.dialogShowing = false;
        HomeFragment home = openHome();
        // The tips come from the second visit on.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip is a child fragment of the home tab tagged MessageDialog; if none was shown,
        // this is null and the next line throws.
        MessageDialog tip = (MessageDialog) home.getChildFragmentManager().findFragmentByTag("MessageDialog");
        // ContentServer.texts collects the texts of the dialog window's view tree, and the channel
        // tip's title must be among them.
        assertTrue(ContentServer.texts(tip.getDialog().getWindow().getDecorView()).contains(app.getString(R.string.pray_channel_tip_title)));
        // Stamped, so it waits for another day.
        assertTrue(PreferenceStore.getInstance().get("TIP_LAST_TIME_SYSTEM_NOTIFICATION_CHANNEL_PRAY", 0L) > 0);
        GuideTipHelper.dialogShowing = false;
    }

    @Test
    public void homeShowsPrayerCardFunctionsAndFeedFromServer() throws Exception {
        // A returning user in Mecca: the home page loads at once from the stored place.
        PreferenceStore.getInstance().put("FIRST_OPEN_FOR_SHOW_LOCATION_PERMISSION_DIALOG", Boolean.FALSE);
        CurrentLocationHolder.getInstance().saveLatLng(new LatLng(21.4225, 39.8262));
        HomeFragment home = openHome();
        // Polls up to 200 rounds until the grid's first title is the server's Doa. Each round
        // advances the looper clock by 100 ms and sleeps 20 ms of real time so the server's
        // replies can arrive. That gives at most 20 s of looper time and about 4 s of wall time;
        // if the titles never come, the assertion below fails.
        for (int i = 0; i < 200 && !"Doa".equals(home.gridAdapter.getItem(0).getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One more simulated second lets the views bound to that data lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // In the user's language: Indonesian unless English was chosen.
        List<String> titles = new ArrayList<>();
        for (HomeFunctionItem item : home.gridAdapter.getData()) titles.add(item.getTitle());
        // Checks both the titles and their order, in the Indonesian the app uses unless English
        // was chosen.
        assertEquals(Arrays.asList("Doa", "Tasbih", "Kalender", "Asmaul Husna", "Rencana baca", "Masjid", "Donasi", "Tilawah"), titles);
        assertTrue(shown(home.headerBinding.recyclerView, "Rencana baca"));

        // The card names the next prayer and its time.
        List<String> prayers = new ArrayList<>();
        // The card's prayer name must equal one of these names in the current language.
        for (int id : com.bb.aa.action.PrayerConstants.prayerNameResIds) {
            prayers.add(app.getString(id));
        }
        // The message is the card's actual text, so a failure shows what was displayed.
        assertTrue(home.headerBinding.textViewFive.getText().toString(), prayers.contains(home.headerBinding.textViewFive.getText().toString()));
        // Accepts one or two hour digits and two minute digits, such as 5:07 or 12:30.
        assertTrue(home.headerBinding.textViewFour.getText().toString().matches("\\d{1,2}:\\d\\d"));
        // The feed's articles show below.
        int article = 0;
        while (home.homeAdapter.getItem(article).feedItem == null || home.homeAdapter.getItem(article).feedItem.id != 2) article++;
        // The unnumbered loop above finds the first adapter item whose feedItem has id 2. Header
        // views sit before the adapter's items in the RecyclerView, so getHeaderLayoutCount is
        // added to turn that index into a list position.
        home.recyclerView.scrollToPosition(article + home.homeAdapter.getHeaderLayoutCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home.recyclerView, "Keeping the five prayers on time"));
    }

    @Test
    public void functionEntriesOpenTheirPages() throws Exception {
        HomeFragment home = openHome();
        MainActivity main = screen.get();
        // The built-in functions (shown until the server's list comes, or when it sends none).
        home.updateFunctionList(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.home_function_qibla), home.gridAdapter.getItem(0).getTitle());
        tap(home, 0);
        // The Qibla entry starts no activity; it moves the main pager to page 3.
        assertEquals(3, main.viewPager.getCurrentItem());
        tap(home, 1);
        assertEquals(DhikrDetailActivity.class.getName(), next().getComponent().getClassName());
        tap(home, 2);
        assertEquals(IslamicCalendarActivity.class.getName(), next().getComponent().getClassName());
        tap(home, 3);
        // The fourth entry moves the pager to page 1, and switchPage(0) brings the home page back
        // for the taps that follow.
        assertEquals(1, main.viewPager.getCurrentItem());
        main.switchPage(0);

        // A server entry of the duas (104) opens the duas list as the home page's.
        HomeFunctionItem duas = new HomeFunctionItem();
        duas.setTitle("Duas");
        duas.setJump("104");
        // The list is wrapped in an ArrayList so the grid receives a mutable list.
        home.updateFunctionList(new ArrayList<>(Arrays.asList(duas)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(home, 0);
        Intent list = next();
        assertEquals(DuasTypeLilstActivity.class.getName(), list.getComponent().getClassName());
        // A missing extra reads as 0 here, so the assertion fails unless the home page passed 3.
        assertEquals(3, list.getIntExtra("come_form", 0));

        // The prayer card opens the prayer tab, its picture the Islamic calendar.
        home.headerBinding.image.performClick();
        assertEquals(IslamicCalendarActivity.class.getName(), next().getComponent().getClassName());
        // A click on the header's root view stands for a tap on the prayer card.
        home.headerBinding.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void turningOnTheAlarmReminderSetsTheClockAlarms() throws Exception {
        PreferenceStore.getInstance().put("FIRST_OPEN_FOR_SHOW_LOCATION_PERMISSION_DIALOG", Boolean.FALSE);
        CurrentLocationHolder.getInstance().saveLatLng(new LatLng(21.4225, 39.8262));
        NotificationSettings.setAlarmTipNotification(false);
        // This package exists only in the shadow package manager. Registering an activity there
        // that answers ACTION_SET_ALARM in the DEFAULT category gives the alarm intents a target
        // to resolve to.
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Clock");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(clock);
        IntentFilter setAlarm = new IntentFilter(AlarmClock.ACTION_SET_ALARM);
        setAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(clock, setAlarm);
        openHome();
        // Polls until PrayerManager has the day's times; the unnumbered loop after it then empties
        // the started-activity queue so only the alarm intents remain.
        for (int i = 0; i < 200 && PrayerManager.getInstance().loadData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // The setting screen posts InsertToAlarmMsg; the home page (registered) sets the alarms.
        AlarmNotificationSettingActivity setting = Robolectric.buildActivity(AlarmNotificationSettingActivity.class).setup().get();
        ((CompoundButton) setting.findViewById(R.id.alarmSwitchBtn)).setChecked(true);
        // The alarms are set on a thread of their own ("alarm").
        com.smart.religion.ContentServer.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> "alarm".equals(t.getName())));
        List<String> alarms = new ArrayList<>();
        // Reads the queue until it is empty. Each intent must be ACTION_SET_ALARM, and inserting
        // each message at the front reverses the order the queue returns them in.
        for (Intent alarm; (alarm = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
            alarms.add(0, alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        }
        List<String> prayers = new ArrayList<>();
        // Takes the names at indices 0, 2, 3, 4 and 5, skipping index 1; the alarm messages must
        // match them in this order.
        for (int i : new int[]{0, 2, 3, 4, 5}) prayers.add(app.getString(com.bb.aa.action.PrayerConstants.prayerNameResIds[i]));
        assertEquals(prayers, alarms);
    }

    void tap(HomeFragment home, int position) {
        // Taps closer than 300 ms (wall clock) are dropped as repeats.
        com.bb.aa.util.DateUtils.lastCheckTime300 = 0;
        // getChildAt counts the children currently attached to the grid, not adapter positions.
        home.headerBinding.recyclerView.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with "nothing started" when the queue is empty, rather than returning null.
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * Searches the tree depth-first and returns true as soon as a TextView whose text equals the
     * given one exactly is shown; a matching but hidden view does not stop the search.
     */
    static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
