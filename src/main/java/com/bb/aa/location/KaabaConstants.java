package com.bb.aa.location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Position of the Kaaba in Mecca, the target of every qibla bearing.
 */
public final class KaabaConstants {
    public static final LatLng KAABA = new LatLng(21.422487, 39.826206);
    public static final LatLng KAABA_LATLNG = KAABA;
    public static final LatLng KAABA_LOCATION = KAABA;
}
