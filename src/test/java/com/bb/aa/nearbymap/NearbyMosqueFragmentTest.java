/*
 * Starts the mosque pages from the intent that PushJumpHelper builds, with a simulated fix. It
 * waits for the list to fill from the StubServer's places answers and then checks the first row.
 * setUp points both API hosts at a fresh StubServer on a free port, and tearDown stops it. The
 * last test completes the openGps permission request by hand with the recorded request code, then
 * reads DailyMissionStore's mission 101.
 */
package com.bb.aa.nearbymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.mission.DailyMissionStore;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.MuslimPlaceActivity;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.normal.NearbyMosqueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The two mosque maps (push jumps 115 and 111, as PushJumpHelper starts them): once the map is ready
 * and the device has a fix, the list shows the mosques the places search answers, with their
 * distance. The map and the fused location are the Play services stand-ins (stubs/): the fix is the
 * device's, set on Android's LocationManager. Open GPS, once granted, counts the location mission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NearbyMosqueFragmentTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
        server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nearbyMosquePageListsMosquesAroundFix() throws Exception {
        // The permission is granted before the page starts, so the page can read the fix at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity page = open("115", NearbyMosqueActivity.class, 41.0082, 28.9784); // Sultanahmet
        RecyclerView list = waitForList(page);
        assertEquals(1, list.getAdapter().getItemCount()); // text search within 3 km
        // Distances under a kilometre show as whole metres ("339m"), and longer ones as kilometres
        // with two decimals ("4.48 Km").
        assertRow(list, "Sultan Ahmed Mosque", "339m");
    }

    @Test
    public void muslimPlacePageListsPlacesAroundFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity page = open("111", MuslimPlaceActivity.class, 51.5074, -0.1278); // London
        assertRow(waitForList(page), "East London Mosque", "4.48 Km");
    }

    @Test
    public void openGpsGrantedCountsLocationMission() {
        FragmentActivity page = open("115", NearbyMosqueActivity.class, 41.0082, 28.9784);
        page.findViewById(R.id.openGps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reuses the code of the request the click made, so the page handles the result as its
        // own.
        int code = shadowOf(page).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted on the application before the result arrives, so the app's
        // permission state matches the GRANTED array passed in.
        page.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DailyMissionStore.getMission(101));
        // One grant is expected to count the mission exactly once.
        assertEquals(1, DailyMissionStore.getMission(101).count);
    }

    /** Starts the page as PushJumpHelper does, the device's last fix at lat,lng. */
    static FragmentActivity open(String jump, Class<? extends FragmentActivity> page, double lat, double lng) {
        // A plain activity acts as the caller, so the intent PushJumpHelper starts can be read
        // back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushConfigItem item = new PushConfigItem();
        item.setJump(jump);
        PushJumpHelper.handlePushItem(from, item);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before the page is built, so it is already the device's last
        // location when the page asks.
        shadowOf(from.getSystemService(LocationManager.class)).simulateLocation(fix);
        ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(page, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Polls up to 300 times. Each pass advances the looper clock 100 ms and sleeps 20 ms of real
     * time so that background requests can answer, which gives about 6 s of real waiting. The list
     * is returned even if it is still empty, and the row asserts then fail. Measure and layout
     * create the child views that getChildAt(0) reads.
     */
    static RecyclerView waitForList(FragmentActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.nearRecyclerView);
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    static void assertRow(RecyclerView list, String name, String distance) {
        // Only the first laid-out child is checked, so the expected mosque must be the first row.
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals(distance, ((TextView) list.getChildAt(0).findViewById(R.id.distanceTv)).getText().toString());
    }

}
