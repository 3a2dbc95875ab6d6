/*
 * Stores Jakarta as the current city and adds an orientation sensor to the shadow SensorManager.
 * It then opens ARActivity as MainActivity does and sends one heading of 10°. The test checks the
 * panorama strip's tile count and scroll range, then lets the scroll animate for a second and
 * compares the final scroll position with the heading plus the qibla offset.
 */
package com.bb.aa.nearbymap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.util.ScreenUtils;
import com.google.android.gms.maps.model.LatLng;
import com.smart.religion.ContentServer;
import com.smart.religion.ui.activity.normal.ARActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

/**
 * The AR qibla page (the qibla tab's AR button): the panorama strip turns with the device's heading
 * so that the qibla from the stored city lines up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QiblaFragmentTest {
    @Rule
    public ContentServer server = new ContentServer();

    @Test
    public void headingScrollsThePanoramaToTheQibla() {
        CurrentLocationHolder.getInstance().saveLatLng(new LatLng(-6.2088, 106.8456)); // Jakarta: qibla 295°
        Context app = RuntimeEnvironment.getApplication();
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        // The sensor is added before the activity starts, so the page finds a default orientation
        // sensor when it registers.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // As MainActivity opens it.
        ARActivity ar = Robolectric.buildActivity(ARActivity.class,
                new Intent(app, ARActivity.class).putExtra("title", "Qibla direction")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QiblaFragment page = (QiblaFragment) ar.getSupportFragmentManager().findFragmentByTag("QiblaFragment");

        // values[0] is the heading, 10° here; the other two axes are zero.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ORIENTATION)).setValues(new float[]{10f, 0f, 0f}).build());
        // The strip holds the twelve tiles; its range is its width less the screen's.
        int strip = page.scrollView.getChildAt(0).getWidth();
        assertEquals(12, ((android.view.ViewGroup) page.scrollView.getChildAt(0)).getChildCount());
        // The scroll range is the strip width minus the screen width, and must be positive for any
        // scrolling to happen.
        assertEquals(strip - ScreenUtils.getScreenWidth(), page.scrollRange);
        assertTrue(page.scrollRange > 0);
        // The offset is 333 minus Jakarta's qibla of 295, which is 38.
        assertEquals(333 - 295, QiblaFragment.qiblaOffset);
        // Advancing one second lets the scroll animation finish, and computeScroll then applies
        // the scroller's final position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.scrollView.computeScroll();
        // With integer maths the target is range × (38 + 10) / 360 / 2; 48/720 gives one fifteenth
        // of the range.
        assertEquals(page.scrollRange * (38 + 10) / 360 / 2, page.scrollView.getScrollX());
    }
}
