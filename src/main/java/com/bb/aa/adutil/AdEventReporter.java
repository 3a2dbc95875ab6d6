/*
 * Builds Android Bundles of ad metrics and sends each one, under a numeric event id, to the
 * OnEventListener held in ClassRegistry. Every report method ends in dispatchEvent, which drops
 * the event silently when no listener is registered. Ad reports store every value as a string,
 * including status, adType and times. They add the from and type fields only when AdParams is
 * given.
 */
package com.bb.aa.adutil;

import android.os.Bundle;

import com.ads.events.ClassRegistry;
import com.ads.events.OnEventListener;
import com.evtator.adcommon.request.AdParams;

public class AdEventReporter {

    /**
     * Sent as event 10012; a null params leaves out the from and type keys, so the listener sees
     * only code, ad, platform, status and adType.
     */
    public static void reportAdEvent(String location, AdParams params, String ad, String platform, int adType, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("code", location);
        bundle.putString("ad", ad);
        bundle.putString("platform", platform);
        bundle.putString("status", String.valueOf(status));
        bundle.putString("adType", String.valueOf(adType));
        if(params != null) {
            bundle.putString("from", params.getFrom());
            bundle.putString("type", params.getType());
        }

        AdEventReporter.dispatchEvent(10012, bundle);
    }

    public static void reportAdLoadTime(String location, AdParams params, String ad, String platform, int adType, int status, long time) {
        Bundle bundle = new Bundle();
        bundle.putString("code", location);
        bundle.putString("platform", platform);
        bundle.putString("status", String.valueOf(status));
        // The time is sent unchanged, while reportAdShowTime divides its time by 1000 before
        // sending.
        bundle.putString("time", String.valueOf(time));
        bundle.putString("ad", ad);
        bundle.putString("adType", String.valueOf(adType));
        if(params != null) {
            bundle.putString("from", params.getFrom());
            bundle.putString("type", params.getType());
        }

        AdEventReporter.dispatchEvent(10010, bundle);
    }

    public static void reportEvent(int eventId, String platform, String code, String ad) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", platform);
        bundle.putString("code", code);
        bundle.putString("ad", ad);
        AdEventReporter.dispatchEvent(eventId, bundle);
    }

    /**
     * All four revenue values arrive already as strings and go out under event 66001 without
     * parsing, so valueMicros is passed on exactly as the caller formatted it.
     */
    public static void reportRevenue(String adType, String valueMicros, String currencyCode, String precisionType) {
        Bundle bundle = new Bundle();
        bundle.putString("adType", adType);
        bundle.putString("valueMicros", valueMicros);
        bundle.putString("currencyCode", currencyCode);
        bundle.putString("precisionType", precisionType);
        AdEventReporter.dispatchEvent(66001, bundle);
    }

    public static void reportAdShowTime(String location, AdParams params, String ad, String platform, int adType, int status, long time) {
        Bundle bundle = new Bundle();
        bundle.putString("code", location);
        bundle.putString("platform", platform);
        bundle.putString("status", String.valueOf(status));
        // Integer division by 1000 drops the remainder, so a time of 2999 is sent as "2" and
        // anything under 1000 as "0".
        bundle.putString("time", String.valueOf(time / 1000));
        bundle.putString("ad", ad);
        bundle.putString("adType", String.valueOf(adType));
        if(params != null) {
            bundle.putString("from", params.getFrom());
            bundle.putString("type", params.getType());
        }

        AdEventReporter.dispatchEvent(10011, bundle);
    }

    /**
     * Load start and end carry only their event ids; the listener receives null as the bundle.
     */
    public static void reportLoadStart() {
        AdEventReporter.dispatchEvent(10010001, null);
    }

    public static void reportLoadEnd() {
        AdEventReporter.dispatchEvent(10010002, null);
    }

    /**
     * Same effect as dispatchEvent with a null bundle.
     */
    public static void reportEventId(int eventId) {
        if(ClassRegistry.get(OnEventListener.class) != null) {
            ClassRegistry.get(OnEventListener.class).onEvent(eventId, null);
        }
    }

    /**
     * The registry lookup runs twice; the check before the call turns a missing listener into a
     * no-op instead of a NullPointerException.
     */
    public static void dispatchEvent(int eventId, Bundle bundle) {
        if(ClassRegistry.get(OnEventListener.class) != null) {
            ClassRegistry.get(OnEventListener.class).onEvent(eventId, bundle);
        }
    }
}
