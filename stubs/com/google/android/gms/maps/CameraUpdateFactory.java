// Stand-in for Play services' CameraUpdateFactory (Play services are not on this host): the camera changes the
// app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(camera -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(camera -> CameraPosition.builder(camera).target(target).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(camera -> CameraPosition.builder(camera).target(target).zoom(zoom).build());
    }
}
