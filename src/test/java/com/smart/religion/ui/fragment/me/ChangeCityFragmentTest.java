package com.smart.religion.ui.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.prefs.SharedPreferencesStore;
import com.app.util.PrayerManager;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.LocationPrefs;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.smart.muslimmap.ui.model.CityRecordItem;
import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.normal.ChangeCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The city choice (opened as HomeFragment opens it): a tap on a saved city that the server does
 * not know yet creates it there, stores its prayer city id and location, moves the city to the
 * front of the records and closes the page; a typed name lists the matching cities, and a tapped
 * one is looked up, created and kept the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChangeCityFragmentTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh store per test (the app's store object would keep the earlier test's records).
        Field store = SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        PrayerManager.instance = null;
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
    public void tapOnRecordChoosesCityAndPutsItFirst() throws Exception {
        ChangeCityActivity page = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView records = page.findViewById(R.id.recordRecyclerView);
        // The first start offers the default cities; the second is Medina.
        TextView second = records.getChildAt(1).findViewById(R.id.tv_name);
        assertEquals("Medina", second.getText().toString());

        records.getChildAt(1).performClick();
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        assertFalse(PrayerManager.getInstance().getCityId().isEmpty());
        assertTrue(LocationPrefs.isManualLocation());
        assertEquals(24.4672, CurrentLocationHolder.getInstance().getLatLng().latitude, 1e-6);
        List<CityRecordItem> saved = LocationPrefs.loadCityRecords(page);
        assertEquals("Medina", saved.get(0).cityName);
        assertEquals(PrayerManager.getInstance().getCityId(), saved.get(0).prayCityId);
        assertEquals("Mecca", saved.get(1).cityName);
        assertEquals(5, saved.size());
    }

    @Test
    public void typedCityListsItsMatchesAndTheTappedOneBecomesThePlace() throws Exception {
        ChangeCityActivity page = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) page.findViewById(R.id.cityEdi)).setText("Jak");
        // Asked 2 s after the last key, of the Places stand-in (the server's cities).
        RecyclerView found = page.findViewById(R.id.recyclerView);
        ContentServer.waitFor(() -> found.getChildCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        TextView jakarta = found.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Jakarta, DKI Jakarta, Indonesia", jakarta.getText().toString());

        found.getChildAt(0).performClick();
        ContentServer.waitFor(page::isFinishing);
        assertEquals("Jakarta", LocationPrefs.getLocationCity());
        assertEquals("ID", LocationPrefs.getLocationCountryCode());
        assertEquals(-6.2088, CurrentLocationHolder.getInstance().getLatLng().latitude, 1e-6);
        assertFalse(PrayerManager.getInstance().getCityId().isEmpty());
        assertEquals("c-jakarta", LocationPrefs.loadCityRecords(page).get(0).placeId);
    }

    @Test
    public void backArrowClosesPage() {
        ChangeCityActivity page = Robolectric.buildActivity(ChangeCityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.leftIcon).performClick();
        assertTrue(page.isFinishing());
    }
}
