// Stand-in for Play services' LocationCallback (Play services are not on this host): what the fused client
// calls with each new fix.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
