/*
 * Builds AdTestActivity and clicks each of its four buttons, idling the main looper after each
 * click so the work that request posted runs. It then checks that the banner button keeps its
 * label and that the ad container ends with exactly one child.
 */
package com.smart.adbussiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad test screen: each button requests its ad format; the banner goes into the container. */
@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    @Test
    public void eachButtonRequestsItsAd() {
        AdTestActivity screen = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        for (int id : new int[]{R.id.btn_banner, R.id.btn_interstitial, R.id.btn_video, R.id.btn_debug}) {
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Banner", ((Button) screen.findViewById(R.id.btn_banner)).getText().toString());
        assertEquals(1, screen.adContainer.getChildCount());
    }
}
