/*
 * Wraps one place item so MuslimPlaceListFragment can post the tapped place over EventBus.
 */
package com.bb.aa.nearbymap;

import com.smart.muslimmap.ui.model.MuslimPlaceItem;

public class MuslimPlaceEvent {

    public MuslimPlaceItem place;

    public MuslimPlaceEvent(MuslimPlaceItem place) {
        this.place = place;
    }
}
