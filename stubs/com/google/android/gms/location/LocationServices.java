// Stand-in for Play services' LocationServices (Play services are not on this host): hands out the fused
// location client, which here reads the device's own LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
