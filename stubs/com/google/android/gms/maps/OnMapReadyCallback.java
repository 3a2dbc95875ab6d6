// Stand-in for Play services' OnMapReadyCallback (Play services are not on this host): told when the map of a
// SupportMapFragment can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
