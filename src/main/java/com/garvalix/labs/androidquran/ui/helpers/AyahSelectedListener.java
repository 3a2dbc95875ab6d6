/*
 * Callback contract for gestures on verses: handlers get the gesture kind, either alone or with a
 * verse and its on-screen location, and are told when the location changes or the selection is
 * cleared.
 */
package com.garvalix.labs.androidquran.ui.helpers;

import com.bb.aa.cache.AyahLocation;
import com.garvalix.data.model.SuraAyah;

public interface AyahSelectedListener {

    boolean handleEvent(EventType eventType);

    boolean handleAyahEvent(EventType eventType, SuraAyah ayah, AyahLocation ayahLocation);

    boolean handleEventWithoutAyah(EventType eventType);

    void onAyahLocationChanged(AyahLocation location);
    void onSelectionCleared();

    public enum EventType{
        SINGLE_TAP,
        LONG_PRESS,
        DOUBLE_TAP
    }
}
