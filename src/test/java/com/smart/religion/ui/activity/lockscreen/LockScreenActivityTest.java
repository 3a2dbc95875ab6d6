/*
 * Checks the screen-off path of a prayer alert. An Asr item at 15:30 is sent to
 * PrayTipNotificationService the way the notification helper would send it. The activity the
 * service starts is read back from the application's shadow. That same intent then builds
 * LockScreenActivity, whose title and location text are checked before its stop button finishes
 * it.
 */
package com.smart.religion.ui.activity.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.TextView;

import com.bb.aa.prayer.PrayerNotificationHelper;
import com.smart.religion.R;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With the screen off, the prayer alert service opens LockScreenActivity, which names the prayer; Stop closes it. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Reflection nulls the static field named instance, so a preferences store left by an
        // earlier test in the same JVM is dropped before this test runs.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    @Test
    public void screenOffAlertOpensTheLockScreenAndStopClosesIt() {
        // The screen is turned off through the PowerManager shadow before the service starts,
        // because the screen-off branch is the one under test.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        NextPrayerItem asr = new NextPrayerItem();
        asr.setNextPrayerName("Asr");
        asr.setNextPrayerNameSelf("Asr");
        asr.setNextPrayerTime("15:30");
        // As PrayerNotificationHelper.showPrayerNotification starts the alert.
        Intent alert = new Intent(app, PrayTipNotificationService.class).putExtra("data", asr)
                .putExtra("prayerTimeNotificationIdNoSound", PrayerNotificationHelper.prayerNotificationIdNoSound)
                .putExtra("prayerTimeNotificationId", PrayerNotificationHelper.prayerNotificationId);
        // create() followed by startCommand(0, 1) runs onCreate and onStartCommand with no flags
        // and start id 1, and the activity start is expected during that call.
        Robolectric.buildService(PrayTipNotificationService.class, alert).create().startCommand(0, 1);
        // The service starts the activity from the application context, so the application's
        // shadow is where the intent is recorded.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), opened.getComponent().getClassName());

        LockScreenActivity screen = Robolectric.buildActivity(LockScreenActivity.class, opened).setup().get();
        // The title joins the name and the time with a spaced dash: Asr and 15:30 give "Asr -
        // 15:30".
        assertEquals("Asr - 15:30", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        // Only the end of the location text is checked; both name fields hold Asr, and nothing
        // before it is pinned down by this test.
        assertTrue(((TextView) screen.findViewById(R.id.locationText)).getText().toString().endsWith("Asr"));
        screen.findViewById(R.id.stop_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
