/*
 * Passes ad event data to whatever AdEventListener is held in ClassRegistry: forwardEvent calls
 * onAdEventStarted and forwardStat calls onAdEventFinished, and both do nothing when no listener
 * is registered.
 */
package com.bb.aa.adutil;

import com.ads.events.AdEventListener;
import com.ads.events.ClassRegistry;
import com.evtator.adcommon.request.AdEventData;

public class AdEventForwarder {

    public static void forwardEvent(AdEventData event) {
        if(ClassRegistry.get(AdEventListener.class) != null) {
            ClassRegistry.get(AdEventListener.class).onAdEventStarted(event);
        }
    }

    public static void forwardStat(AdEventData event) {
        if(ClassRegistry.get(AdEventListener.class) != null) {
            ClassRegistry.get(AdEventListener.class).onAdEventFinished(event);
        }
    }

}
