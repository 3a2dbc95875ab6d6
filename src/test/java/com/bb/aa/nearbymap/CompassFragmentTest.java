/*
 * Opens MainActivity as the start screen does for a jump-114 push item, finds the CompassFragment
 * on tab 3, and checks its bearing text, prompt visibility and button targets. The tab takes its
 * location from CurrentLocationHolder, while the map page reads a fix simulated on
 * LocationManager. setUp points ApiHostConfig at a new StubServer, and tearDown stops that server.
 * After each click or event the main looper is idled so that posted work runs before the asserts.
 */
package com.bb.aa.nearbymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.dialog.CheckDirectionDialog;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.google.android.gms.maps.model.LatLng;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.religion.R;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.normal.ARActivity;
import com.smart.religion.ui.activity.normal.ChangeCityActivity;
import com.smart.religion.ui.activity.normal.MapActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The qibla shortcut: StartActivity hands MainActivity the push item of jump 114, the qibla tab
 * opens and shows the bearing to the Kaaba from the stored location; its buttons open the map, the
 * AR page and the city choice; the map page shows the distance and bearing from the device's fix;
 * "check direction" shows the calibration guide until it is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompassFragmentTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fixed ANDROID_ID gives every run the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Port 0 lets the system pick a free port, which getPort then supplies to both host
        // strings.
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        // The API host gets an "/app" path, while the content host is the bare server root.
        // initHost runs only after both have been stored.
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void directionShortcutShowsQiblaFromStoredCity() {
        // From London the expected bearing is 118.0° SE.
        CurrentLocationHolder.getInstance().saveLatLng(new LatLng(51.5074, -0.1278)); // London
        CompassFragment compass = openQiblaTab();
        MainActivity main = (MainActivity) compass.getActivity();
        // The bearing text has one decimal, a degree sign, three spaces and a compass point.
        assertEquals("118.0°   SE", text(compass, R.id.kabahDegreeTv));
        // With a stored location the prompt to open GPS stays hidden.
        assertEquals(View.GONE, compass.getView().findViewById(R.id.openGps).getVisibility());

        // A city chosen elsewhere turns the pointer; a bearing west of north folds into 0..360.
        ChangeLatLngTimezoneMsg jakarta = new ChangeLatLngTimezoneMsg();
        jakarta.lat = "-6.2088";
        jakarta.lng = "106.8456";
        // The message goes through the default EventBus, and idling the looper lets the fragment
        // apply it before the text is read.
        EventBus.getDefault().post(jakarta);
        shadowOf(Looper.getMainLooper()).idle();
        // From Jakarta the bearing is 295.0°, which lies in the NW sector.
        assertEquals("295.0°   NW", text(compass, R.id.kabahDegreeTv));

        assertStarts(main, compass, R.id.toMap, MapActivity.class, true);
        assertStarts(main, compass, R.id.toAR, ARActivity.class, true);
        // The city button is expected to start ChangeCityActivity, with no title extra checked.
        assertStarts(main, compass, R.id.openGps, ChangeCityActivity.class, false);
    }

    @Test
    public void mapPageShowsDistanceAndDegreeFromTheDevicesFix() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the fix is simulated, so the page is allowed to read
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5074); // London
        fix.setLongitude(-0.1278);
        // The fix carries the current time as its timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // As the map button opens it (the map and the fix are the Play services stand-ins).
        Intent intent = new Intent(app, MapActivity.class).putExtra("title", app.getString(R.string.qibla_direction));
        MapActivity page = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // London to the Kaaba is expected to show 4793 whole kilometres.
        assertEquals("Distance to the Kaaba: 4793KM", ((TextView) page.findViewById(R.id.distanceTv)).getText().toString());
        assertEquals("Qibla is at 118.0°", ((TextView) page.findViewById(R.id.degreeTv)).getText().toString());
    }

    @Test
    public void withoutLocationAsksForCity() {
        // Nothing set in this run and nothing saved (a first start).
        CurrentLocationHolder.getInstance().setLatLng(null);
        // Blanking the saved latitude as well means neither memory nor preferences hold a
        // location.
        PreferenceStore.getInstance().putString("CURRENT_LOCATION_LAT", "");
        CompassFragment compass = openQiblaTab();
        assertEquals(View.VISIBLE, compass.getView().findViewById(R.id.openGps).getVisibility());
    }

    @Test
    public void checkDirectionShowsCalibrationGuideUntilTapped() {
        CurrentLocationHolder.getInstance().saveLatLng(new LatLng(51.5074, -0.1278));
        CompassFragment compass = openQiblaTab();
        // Idling after the click lets the dialog fragment's transaction commit, so the guide can
        // be found among the child fragments.
        compass.getView().findViewById(R.id.checkDirection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckDirectionDialog guide = (CheckDirectionDialog) compass.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CheckDirectionDialog).findFirst().orElseThrow(AssertionError::new);
        assertTrue(guide.getDialog().isShowing());
        // The guide cannot be cancelled, so back and outside taps do not close it; only a tap on
        // its rootView does.
        assertFalse(guide.isCancelable());
        guide.rootView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(compass.getChildFragmentManager().getFragments().contains(guide));
    }

    /**
     * Sends the push item under "data" with pushFrom 6 and expects the pager to land on index 3.
     * It returns the first CompassFragment in the activity's fragments and fails if none exists.
     */
    static CompassFragment openQiblaTab() {
        PushConfigItem item = new PushConfigItem();
        item.setJump("114");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("data", item).putExtra("pushFrom", 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewPager.getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompassFragment) return (CompassFragment) f;
        }
        throw new AssertionError("no qibla page");
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks the button, idles the looper and pops the next start recorded on main. Each call
     * consumes one intent, so the three calls in a row each see their own start. The title is
     * checked only when titled is true.
     */
    static void assertStarts(MainActivity main, Fragment f, int button, Class<?> page, boolean titled) {
        f.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        if (titled) {
            assertEquals(main.getString(R.string.qibla_direction), next.getStringExtra("title"));
        }
    }
}
