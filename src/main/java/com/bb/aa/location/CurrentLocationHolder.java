package com.bb.aa.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.app.core.prefs.PreferenceStore;
import com.google.android.gms.maps.model.LatLng;

/**
 * Holds the user's current position for all screens. saveLatLng also keeps it across launches.
 * While tracking is started and no fix has been marked (setTracking(true)), the registered task is
 * run again every few seconds to ask for a location.
 */
public final class CurrentLocationHolder {
    private static final String KEY_LAT = "CURRENT_LOCATION_LAT";
    private static final String KEY_LNG = "CURRENT_LOCATION_LNG";
    private static final long RETRY_MS = 10_000L;
    private static final CurrentLocationHolder INSTANCE = new CurrentLocationHolder();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng latLng;
    private LatLng cameraLatLng;
    private boolean tracking;
    private LocationTask task;

    /**
     * Asks for a new location; called when tracking starts and on each retry.
     */
    public interface LocationTask {
        void doTask();
    }

    private final Runnable retry = new Runnable() {
        @Override
        public void run() {
            if (!tracking && task != null) {
                task.doTask();
                handler.postDelayed(this, RETRY_MS);
            }
        }
    };

    public static CurrentLocationHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The position set in this run, else the last saved one; 0,0 (no location, as the screens
     * read it) when there is neither.
     */
    public LatLng getLatLng() {
        return latLng != null ? latLng : getLastLocation();
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void saveLatLng(LatLng latLng) {
        this.latLng = latLng;
        if (latLng != null) {
            PreferenceStore.getInstance().put(KEY_LAT, String.valueOf(latLng.latitude));
            PreferenceStore.getInstance().put(KEY_LNG, String.valueOf(latLng.longitude));
        }
    }

    /**
     * The last saved position, or 0,0 when none was saved.
     */
    public LatLng getLastLocation() {
        LatLng saved = loadSaved();
        return saved != null ? saved : new LatLng(0, 0);
    }

    public void setCameraLatLng(LatLng cameraLatLng) {
        this.cameraLatLng = cameraLatLng;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void startTracking(Activity activity, LocationTask task) {
        this.task = task;
        handler.removeCallbacks(retry);
        handler.post(retry);
    }

    public void stopTracking() {
        handler.removeCallbacks(retry);
    }

    public void removeTask(LocationTask task) {
        if (this.task == task) {
            this.task = null;
            handler.removeCallbacks(retry);
        }
    }

    private LatLng loadSaved() {
        String lat = PreferenceStore.getInstance().getString(KEY_LAT, "");
        String lng = PreferenceStore.getInstance().getString(KEY_LNG, "");
        if (lat.isEmpty() || lng.isEmpty()) {
            return null;
        }
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }
}
