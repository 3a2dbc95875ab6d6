// Stand-in for Play services' map UiSettings (Play services are not on this host): the gestures and controls
// the app turns on or off; the placeholder map takes no gestures.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean rotateGestures = true;
    boolean zoomControls;
    boolean tiltGestures = true;
    boolean compass = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
