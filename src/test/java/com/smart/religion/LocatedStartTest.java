/*
 * Runs a first launch with the ContentServer rule in place and a GPS fix simulated on the platform
 * LocationManager. The launcher activity is found from the manifest and started through
 * StartAppTest.launch. Each activity it starts is then launched in turn until MainActivity shows.
 * The test waits for Home's first load, answers the location permission request as granted, and
 * waits until the prayer calendar is loaded and Home's header shows a time. Only then does it
 * check the kept coordinates and the Prayer tab.
 */
package com.smart.religion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.app.util.PrayerManager;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.util.DateUtils;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.fragment.home.HomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

/**
 * A first start on a device that knows where it is (Istanbul, on Android's LocationManager, which
 * the fused location stand-in reads): the app asks for the location once; allowed, it keeps that
 * place, and Home's card and the Prayer tab show the server's times for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocatedStartTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void firstOpenShowsTheTimesOfTheDevicesPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0082);
        fix.setLongitude(28.9784);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before launch, so it is already there when the app first asks for a
        // location.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);

        // The launcher activity is resolved through the package manager rather than named, and the
        // class of the first match is used.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Activity shown = StartAppTest.launch(new Intent(launcher).setClassName(app,
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name));
        // Runs up to 600 rounds of 100 ms of looper time each. Every round follows the latest
        // started activity, so a chain of started activities is walked one activity per round
        // until MainActivity shows.
        for (int i = 0; i < 600 && !(shown instanceof MainActivity); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(shown).getNextStartedActivity();
            shown = next != null ? StartAppTest.launch(next) : shown;
            Thread.sleep(20);
        }
        MainActivity main = (MainActivity) shown;
        HomeFragment home = (HomeFragment) main.tabs.get(0).getFragment();
        // While the question shows, Home's first load (no place yet) ends.
        ContentServer.waitFor(() -> !home.isRequesting);
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting in the shadow application first makes later permission checks pass. The result
        // callback is then called by hand with the request's own code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ContentServer.waitFor(() -> PrayerManager.getInstance().hasCalendarData()
                && home.headerBinding.textViewFour.getText().toString().matches("\\d{1,2}:\\d\\d"));
        assertEquals(41.0082, CurrentLocationHolder.getInstance().getLatLng().latitude, 1e-6);
        assertEquals(28.9784, CurrentLocationHolder.getInstance().getLatLng().longitude, 1e-6);

        main.switchPage(1);
        // The Fajr time is formatted with the app's 12-hour helper, so the wait looks for that
        // same text form among the shown texts.
        String fajr = DateUtils.to12HourTime(PrayerManager.getInstance().loadData().getFajr());
        ContentServer.waitFor(() -> ContentServer.texts(main.getWindow().getDecorView()).contains(fajr));
    }
}
