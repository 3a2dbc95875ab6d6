package com.bb.aa.nearbymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.mission.DailyMissionStore;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.location.LocationHelper;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.tasks.Tasks;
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

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * The two mosque maps (push jumps 115 and 111, as PushJumpHelper starts them): once the map is ready
 * and the device has a fix, the list shows the mosques the places search answers, with their
 * distance. The device's parts Google Play services would give (the map, the fused location) are
 * answering proxies here. Open GPS, once granted, counts the location mission.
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
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate.class, null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nearbyMosquePageListsMosquesAroundFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity page = open("115", NearbyMosqueActivity.class, 41.0082, 28.9784); // Sultanahmet
        NearbyMosqueFragment2 f = (NearbyMosqueFragment2) fragment(page);
        f.mapReadyCallback.onMapReady(new GoogleMap(fake(IGoogleMapDelegate.class, null)));
        RecyclerView list = waitForList(page);
        assertEquals(1, list.getAdapter().getItemCount()); // text search within 3 km
        assertRow(list, "Sultan Ahmed Mosque", "339m");
    }

    @Test
    public void muslimPlacePageListsPlacesAroundFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity page = open("111", MuslimPlaceActivity.class, 51.5074, -0.1278); // London
        Field callback = NearbyMosqueFragment.class.getDeclaredField("mapReadyCallback");
        callback.setAccessible(true);
        ((OnMapReadyCallback) callback.get(fragment(page))).onMapReady(new GoogleMap(fake(IGoogleMapDelegate.class, null)));
        assertRow(waitForList(page), "East London Mosque", "4.48 Km");
    }

    @Test
    public void openGpsGrantedCountsLocationMission() {
        FragmentActivity page = open("115", NearbyMosqueActivity.class, 41.0082, 28.9784);
        page.findViewById(R.id.openGps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int code = shadowOf(page).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DailyMissionStore.getMission(101));
        assertEquals(1, DailyMissionStore.getMission(101).count);
    }

    /** Starts the page as PushJumpHelper does, the device's last fix at lat,lng. */
    static FragmentActivity open(String jump, Class<? extends FragmentActivity> page, double lat, double lng) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PushConfigItem item = new PushConfigItem();
        item.setJump(jump);
        PushJumpHelper.handlePushItem(from, item);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        ActivityController<? extends FragmentActivity> c = Robolectric.buildActivity(page, intent);
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        LocationHelper.getInstance().activity = c.get();
        LocationHelper.getInstance().fusedClient = fake(FusedLocationProviderClient.class, fix);
        c.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static Fragment fragment(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyMosqueFragment || f instanceof NearbyMosqueFragment2) return f;
        }
        throw new AssertionError("no mosque map");
    }

    static RecyclerView waitForList(FragmentActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.nearRecyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return list;
    }

    static void assertRow(RecyclerView list, String name, String distance) {
        assertEquals(name, ((TextView) list.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals(distance, ((TextView) list.getChildAt(0).findViewById(R.id.distanceTv)).getText().toString());
    }

    /** An answering proxy: interfaces give proxies, numbers 0, a fused client the given last fix. */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, Location last) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            switch (m.getName()) {
                case "getLastLocation": return Tasks.forResult(last);
                case "equals": return p == a[0];
                case "hashCode": return System.identityHashCode(p);
                case "toString": return type.getName();
            }
            if (r.isInterface()) return fake(r, null);
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
    }
}
