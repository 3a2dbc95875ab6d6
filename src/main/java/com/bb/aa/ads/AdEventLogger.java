/*
 * Forwards each ad SDK event to EventTracker under "ad" plus the event number, e.g. 7 becomes
 * "ad7".
 */
package com.bb.aa.ads;

import android.os.Bundle;

import com.ads.events.OnEventListener;
import com.bb.aa.util.EventTracker;

public class AdEventLogger implements OnEventListener {
    @Override
    public void onEvent(int event, Bundle bundle) {
        EventTracker.logCustomEvent("ad" + event, bundle);
    }
}
