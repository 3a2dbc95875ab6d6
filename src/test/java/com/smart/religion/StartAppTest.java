package com.smart.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bb.aa.dialog2.PrayerPopupDialog;
import com.bb.aa.prayer.PrayerNotificationHelper;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.bb.aa.util.UserPrefs;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.others.TransparentPrayTipDialogActivity;
import com.smart.religion.ui.dialog.StarScoreDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: Robolectric creates the manifest's application, the test opens
 * the launcher activity of the manifest and follows the activities it starts until the main
 * screen shows with its tabs. The app's server is the stand-in StubServer on loopback.
 * With -Dstart.screenshot=FILE it prints the activity shown and its tabs and saves the window as
 * a PNG. The start fetches the rating config, shown after a prayer pop-up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    static final String MAIN_ACTIVITY = "com.smart.religion.ui.activity.main.MainActivity";

    StubServer server;

    @Before
    public void startServer() throws Exception {
        // A device has an ANDROID_ID; Robolectric's has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        // App.onCreate read the setting before the test began: read it again.
        ApiHostConfig.initHost(RuntimeEnvironment.getApplication());
        // The stores outlive a test (ShadowMMKV): no sign-in of an earlier server.
        UserPrefs.setToken("");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = startApp();
        assertEquals(MAIN_ACTIVITY, shown.getClass().getName());

        View tabBar = shown.findViewById(R.id.tl_home);
        assertNotNull(tabBar);
        List<String> titles = new ArrayList<>();
        collectTitles(tabBar, titles);
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.string.tab_main_home, R.string.str_navigation_prey, R.string.str_quran,
                R.string.tab_main_qibla, R.string.tab_main_me}) {
            expected.add(app.getString(id));
        }
        assertEquals(expected, titles);

        String screenshot = System.getProperty("start.screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            System.out.println("Shown: " + shown.getClass().getName());
            System.out.println("Tabs: " + String.join(", ", titles));
            View window = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File file = new File(screenshot);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }

    @Test
    public void theRatingDialogFollowsAPrayerPopup() throws Exception {
        startApp();
        // The start fetched the rating config with its other start-up data.
        ContentServer.waitFor(() -> com.bb.aa.user.UserPrefs.getScoreConfig() != null);
        Application app = RuntimeEnvironment.getApplication();
        ((App) app).foreground = true;
        NextPrayerItem fajr = new NextPrayerItem();
        fajr.setNextPrayerName("Fajr");
        fajr.setNextPrayerNameSelf("Fajr");
        fajr.setNextPrayerTime("05:00");
        PrayerNotificationHelper.showPrayerNotification(app, fajr);
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (!TransparentPrayTipDialogActivity.class.getName().equals(opened.getComponent().getClassName()));
        TransparentPrayTipDialogActivity host = Robolectric.buildActivity(TransparentPrayTipDialogActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrayerPopupDialog popup = (PrayerPopupDialog) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrayerPopupDialog).findFirst().get();
        popup.getDialog().findViewById(R.id.btn_close).performClick();
        ContentServer.waitFor(() -> host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StarScoreDialog && ((StarScoreDialog) f).getDialog().isShowing()));
    }

    @Test
    public void aFirstStartWithNoServerStillReachesTheMainScreen() throws Exception {
        int closed;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        ApiHostConfig.saveHost("http://127.0.0.1:" + closed + "/app");
        ApiHostConfig.initHost(RuntimeEnvironment.getApplication());
        assertEquals(MAIN_ACTIVITY, startApp().getClass().getName());
    }

    /** Opens the launcher activity and follows the activities it starts until the main screen shows. */
    public static Activity startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Activities started by earlier steps (such as the first start's location permission request)
        // are not this start's screens.
        shadowOf(app).clearNextStartedActivities();
        Activity shown = launch(intent);
        // The splash waits for its timer, the server's answers and the background start tasks.
        for (int i = 0; i < 600 && !shown.getClass().getName().equals(MAIN_ACTIVITY); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                shown = launch(next);
            } else {
                Thread.sleep(50);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown;
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void collectTitles(View view, List<String> titles) {
        if (view.getId() == R.id.txtTabName) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
