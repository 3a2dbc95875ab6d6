// Stand-in for Play services' GoogleMap (Play services and Google's map tiles are not on this host): keeps the
// markers, lines, camera and map type that the app sets; camera animations end after their duration on the
// main thread. Its fragment shows it as a plain placeholder in the map type's colour; nothing on it is tapped,
// so the marker and info window listeners (set by maps-utils' MarkerManager) are never called.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public final List<Marker> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).build();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private View placeholder;
    private OnCameraMoveListener cameraMoveListener;
    private Runnable animation;
    private CancelableCallback animationCallback;

    void show(View placeholder) {
        this.placeholder = placeholder;
        setMapType(mapType);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int type) {
        mapType = type;
        if (placeholder != null) {
            placeholder.setBackgroundColor(type == MAP_TYPE_NORMAL ? Color.rgb(232, 228, 216)
                    : type == MAP_TYPE_HYBRID ? Color.rgb(74, 107, 90) : Color.rgb(46, 78, 56));
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
    }

    /** A new animation cancels the one still running, as on a map. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        stopAnimation();
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            moveCamera(update);
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.postDelayed(animation, durationMs);
    }

    public void stopAnimation() {
        if (animation != null) {
            handler.removeCallbacks(animation);
            CancelableCallback callback = animationCallback;
            animation = null;
            animationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /** The placeholder has no screen projection, so no clustering pass is asked for when a move ends. */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
