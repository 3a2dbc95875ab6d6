/*
 * Drives the push and prayer alerts end to end under Robolectric. A push config is handed to
 * LocalPushService, and the saved content intent of its foreground notification is read back, then
 * replayed through PushJumpHelper or checked for StartActivity. A Firebase data message is fed
 * straight into onMessageReceived, and the service start it requests is replayed by hand. The
 * prayer cases mark the App as in front, call PrayerNotificationHelper, build the activity it
 * starts and pull the PrayerPopupDialog out of that activity's fragment manager through showPopup.
 * Each test begins with the preferences store singleton cleared.
 */
package com.smart.religion.ui.activity.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.util.PrayerManager;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.dialog2.PrayerPopupDialog;
import com.bb.aa.prayer.PrayerNotificationHelper;
import com.smart.religion.R;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.activity.pray.LocalPushService;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.tools.alive.MyFirebaseMessagingService;
import com.smart.religion.ui.widget.PrayTimeWidgetTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A message pushed from the server shows as a local push; a local push's notification opens LocalPushDetailActivity with the push's text; a prayer alert
 * while the app is in front opens TransparentPrayTipDialogActivity with the prayer pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndPrayerPopupTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Nulls the store's static instance by reflection so the next access creates a new one;
        // without this, values saved by an earlier test in the same JVM would carry into this one.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    @Test
    public void localPushNotificationOpensItsDetailPage() throws Exception {
        PushConfigItem push = new PushConfigItem();
        push.setId("20261217-0");
        push.setJump("100");
        push.setTitle("Friday reminder");
        push.setTips("Friday: Surah Al-Kahf");
        push.setMessage("Read Surah Al-Kahf before Maghrib.");
        Intent start = new Intent(app, LocalPushService.class).putExtra("data", push);
        // Flags 0 and start id 1; the service is expected to post a foreground notification while
        // handling this start.
        LocalPushService service = Robolectric.buildService(LocalPushService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The tap opens the app with the push (StartActivity hands it to MainActivity, which jumps).
        PushConfigItem tapped = (PushConfigItem) shadowOf(shown.contentIntent).getSavedIntent().getSerializableExtra("localPushData");
        // Passes the application as context, so the activity it starts is read from the
        // application's shadow rather than from an activity's.
        PushJumpHelper.handlePushItem(app, tapped);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalPushDetailActivity.class.getName(), opened.getComponent().getClassName());

        LocalPushDetailActivity page = Robolectric.buildActivity(LocalPushDetailActivity.class, opened).setup().get();
        // The title view shows the push's tips, not its title: "Friday reminder" is not what this
        // view is checked for.
        assertEquals("Friday: Surah Al-Kahf", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Read Surah Al-Kahf before Maghrib.", ((TextView) page.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void receivedMessageBecomesANotificationThatJumps() {
        // Only data fields are set; title becomes the notification title below, and jump is
        // carried unchanged into the tap intent.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Ramadan reminder").addData("content", "Suhur ends at 04:30").addData("jump", "117").build();
        // The service is only created, and onMessageReceived is called directly; it answers by
        // requesting a start of LocalPushService, which is read next.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocalPushService.class.getName(), start.getComponent().getClassName());

        // Robolectric records the requested start without running it, so the intent is replayed
        // into a built service here.
        LocalPushService service = Robolectric.buildService(LocalPushService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Ramadan reminder", shadowOf(shown).getContentTitle().toString());
        // The tap opens the app with the push, which jumps to its page (StartRoutesTest).
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("117", ((PushConfigItem) tap.getSerializableExtra("localPushData")).getJump());
    }

    @Test
    public void prayerTimeWithTheAppInFrontShowsThePopup() {
        assertTrue("no prayer pop-up", showPopup().getDialog().isShowing());
    }

    @Test
    public void closingThePopupRightAfterItsCountdownEndsIsSafe() {
        PrayTimeWidgetTest.setTodaysPrayerTimes();
        PrayerPopupDialog popup = showPopup();
        // Fires the finish listener by hand instead of waiting out the countdown, so the close
        // below lands right after the finish.
        popup.countdownTimer.mOnCountdownFinishListener.onCountdownFinish(popup.countdownTimer);
        popup.getDialog().findViewById(R.id.btn_close).performClick();
        // The reload that the finished countdown asked for a second later doesn't run on the closed pop-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Clears the PrayerManager singleton used during this test so later tests build their own.
        PrayerManager.instance = null;
    }

    /** The prayer time comes while the app is in front; returns the pop-up that its screen shows. */
    PrayerPopupDialog showPopup() {
        ((com.smart.religion.app.App) app).foreground = true;
        // Fajr at 05:00 is the next prayer handed to the helper; with the App marked as in front,
        // the helper is expected to start TransparentPrayTipDialogActivity with playMusic set, as
        // asserted below.
        NextPrayerItem fajr = new NextPrayerItem();
        fajr.setNextPrayerName("Fajr");
        fajr.setNextPrayerNameSelf("Fajr");
        fajr.setNextPrayerTime("05:00");
        PrayerNotificationHelper.showPrayerNotification(app, fajr);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentPrayTipDialogActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("playMusic", false));

        TransparentPrayTipDialogActivity host = Robolectric.buildActivity(TransparentPrayTipDialogActivity.class, opened).setup().get();
        // Fragment transactions commit asynchronously, so the main looper is idled before the
        // fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrayerPopupDialog) {
                return (PrayerPopupDialog) f;
            }
        }
        // Reached only when the host screen added no PrayerPopupDialog.
        throw new AssertionError("no prayer pop-up");
    }
}
