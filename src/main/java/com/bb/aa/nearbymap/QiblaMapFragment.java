/*
 * Shows a Google map with a Kaaba marker, the user's marker and a great-circle line between them,
 * and turns the camera with the device's compass heading. Once the map is ready it draws the
 * Kaaba, asks for a location and applies the stored map type. A location comes either from the
 * cached holder (without fine-location permission) or from the fused last location, and each
 * accepted fix redraws the overlays and updates the distance and qibla-degree texts. The
 * orientation sensor writes a raw azimuth, and a 20 ms handler loop smooths it, rotates the camera
 * and recolours the line green while the heading is within 6° of the qibla degree. Pausing stops
 * the sensor, the loop and location updates; resuming restarts them.
 */
package com.bb.aa.nearbymap;

import android.Manifest;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.maps.android.SphericalUtil;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.KaabaConstants;
import com.bb.aa.location.LocationHelper;
import com.app.core.permission.PermissionChecker;
import com.app.core.prefs.PreferenceStore;
import androidx.core.content.res.ResourcesCompat;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.UpdateLocationMsg;
import java.util.ArrayList;
import com.bb.aa.dialog.CheckDirectionDialog;



public class QiblaMapFragment extends BaseBindingFragment {


    /**
     * Heading from the user to the Kaaba as SphericalUtil.computeHeading returns it, in degrees
     * within [-180, 180].
     */
    public float qiblaBearing;
    /**
     * Camera at zoom 1 over the Kaaba; the Kaaba button rebuilds it with the current bearing
     * before animating to it.
     */
    public CameraPosition kaabaCamera = new CameraPosition.Builder()
            .target(KaabaConstants.KAABA)
            .zoom(1.0f)
            .tilt(0f).build();
    public PermissionChecker permissionChecker;
    public GoogleMap map;
    public UiSettings uiSettings;
    public boolean showDialogOnResume = false;
    public LatLng userLocation;
    /**
     * Map style index read from and saved to the "MAP_SHOW_TYPE" preference: 1 satellite, 2
     * hybrid, 3 normal.
     */
    public int mapType = 1;
    public ImageView mapTypeButton;
    /**
     * qiblaBearing turned into whole degrees in (0, 360], compared against the compass heading by
     * the rotation loop.
     */
    public float qiblaDegree = 0.0f;
    public TextView distanceText;
    public TextView degreeText;
    /**
     * Smoothed heading that the rotation loop moves towards sensorAzimuth; the camera bearing is
     * set to its negative.
     */
    public float deviceDirection;
    /**
     * Latest orientation azimuth, negated and wrapped into [0, 360) by the sensor listener.
     */
    public float sensorAzimuth;
    public final android.os.Handler handler = new Handler();
    /**
     * 0 before any alignment check, 1 while the heading is within 6° of the qibla (green line), 2
     * otherwise (blue line); overlays are redrawn only when this changes.
     */
    public int trackingState = 0;
    public Sensor sensor;
    public SensorManager sensorManager;
    public AccelerateInterpolator interpolator;
    public boolean paused;
    /**
     * deviceDirection at the last camera rotation, so the camera is moved only after the smoothed
     * heading drifts more than 0.5°.
     */
    public float lastDirection;
    /**
     * Set while a priority camera animation runs; blocks every further animation request until it
     * ends.
     */
    public boolean animationPending;
    /**
     * Last fix accepted from the fused provider; new fixes closer than 0.0001° to it in both axes
     * are treated as unchanged.
     */
    public LatLng lastKnownLocation;
    /**
     * Camera target written only by the camera-move listener, so it stays null until the camera
     * first moves and camera rotation waits until then.
     */
    public LatLng cameraTarget;
    public LocationCallback locationCallback;
    public boolean cameraAnimating = false;
    /**
     * Incremented per started animation so only the newest animation's callbacks clear the flags.
     */
    private int animationId;


    /**
     * Runs every 20 ms while not paused; pausing ends the chain because it is then not reposted.
     */
    public Runnable rotationRunnable = new Runnable() {
        @Override
        public void run() {

            if (!QiblaMapFragment.this.paused) {
                // Nothing is smoothed while a camera animation runs, so rotation steps never
                // interrupt one; the loop is still reposted below.
                if (QiblaMapFragment.this.deviceDirection != QiblaMapFragment.this.sensorAzimuth && !QiblaMapFragment.this.cameraAnimating) {
                    float the_azimuth = QiblaMapFragment.this.sensorAzimuth;
                    // Picks the shorter way round the circle: with sensorAzimuth 350 and
                    // deviceDirection 10 the gap 340 exceeds 180, so the target becomes -10 and
                    // the step goes backwards across 0 instead of forwards through 180.
                    if (the_azimuth - QiblaMapFragment.this.deviceDirection > 180) {
                        the_azimuth -= 360;
                    } else if (the_azimuth - QiblaMapFragment.this.deviceDirection < -180) {
                        the_azimuth += 360;
                    }
                    float deltaAzimuth = the_azimuth - QiblaMapFragment.this.deviceDirection;
                    // deltaAzimuth is kept to ±1 before it selects the interpolation fraction
                    // below.
                    if (Math.abs(deltaAzimuth) > 1) {
                        deltaAzimuth = deltaAzimuth > 0 ? 1 : -1;
                    }
                    // Moves deviceDirection a fraction of the gap; with the default
                    // AccelerateInterpolator, 0.3 gives 0.3² = 0.09, so from 10 towards -10 the
                    // step is -1.8, and wrapHeading(8.2) leaves 8.2.
                    QiblaMapFragment.this.deviceDirection = QiblaMapFragment.this.wrapHeading(QiblaMapFragment.this.deviceDirection + (the_azimuth - QiblaMapFragment.this.deviceDirection) * interpolator.getInterpolation(Math.abs(deltaAzimuth) > 1 ? .4f : .3f));
                    LogUtils.logDebug("mDirection: " + QiblaMapFragment.this.deviceDirection);
                    if (QiblaMapFragment.this.map != null && QiblaMapFragment.this.cameraTarget != null) {
                        if (Math.abs(QiblaMapFragment.this.deviceDirection - QiblaMapFragment.this.lastDirection) > .5f) {
                            QiblaMapFragment.this.lastDirection = QiblaMapFragment.this.deviceDirection;
                            if (QiblaMapFragment.this.isMapReady()) {
                                // Bearing is negated heading; a 20 ms non-priority animation is
                                // dropped if any animation is running, which keeps these small
                                // steps from queueing up.
                                animateCameraWithDuration(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(map.getCameraPosition()).bearing(-QiblaMapFragment.this.deviceDirection).build()), 20,false);
                            }
                        }
                    }
                    if (!QiblaMapFragment.this.isMapReady() || QiblaMapFragment.this.userLocation == null) {
                        // The loop is reposted before returning, so it keeps running.
                        handler.postDelayed(this, 20);
                        return;
                    }
                    // Undoes the listener's negation, giving the raw orientation azimuth in [0,
                    // 360).
                    float transCompassDegree = QiblaMapFragment.this.wrapHeading(QiblaMapFragment.this.sensorAzimuth * -1);
                    float differValue = Math.abs(transCompassDegree - QiblaMapFragment.this.qiblaDegree);
                    // Folds the gap across north: heading 358 and qibla 3 give 355, folded to 5,
                    // which is within 6° and counts as aligned.
                    if (differValue > 180) {
                        differValue = 360 - differValue;
                    }
                    if (!(differValue > 6.0f)) {
                        // Redrawing only on a change of state avoids clearing and re-adding all
                        // overlays every 20 ms; map.clear removes markers too, so both are added
                        // again.
                        if (trackingState == 2 || trackingState == 0) {
                            trackingState = 1;
                            if (QiblaMapFragment.this.map != null) {
                                QiblaMapFragment.this.map.clear();
                            }
                            QiblaMapFragment.this.drawKaabaMarker(false);
                            QiblaMapFragment.this.addUserMarker();
                            QiblaMapFragment.this.addQiblaPolyline(true);
                        }
                    } else if (trackingState == 1 || trackingState == 0) {
                        trackingState = 2;
                        if (QiblaMapFragment.this.map != null) {
                            QiblaMapFragment.this.map.clear();
                        }
                        QiblaMapFragment.this.drawKaabaMarker(false);
                        QiblaMapFragment.this.addUserMarker();
                        QiblaMapFragment.this.addQiblaPolyline(false);
                    }
                }

                handler.postDelayed(this, 20);
            }
        }
    };

    /**
     * Normalizes an angle into the range [0, 360).
     */
    public final float wrapHeading(float heading) {
        // Java's % keeps the dividend's sign, so the result lies in [0, 360) only for inputs above
        // -720; for example -30 gives 690 % 360 = 330.
        return (heading + 720) % 360;
    }

    /**
     * Runs once the map is ready: stores the map, configures it, draws the Kaaba and centres on
     * it, asks for a location and applies the saved map type.
     */
    public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap gMaps) {
            QiblaMapFragment.this.map = gMaps;
            QiblaMapFragment.this.map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    QiblaMapFragment.this.cameraTarget = map.getCameraPosition().target;
                }
            });
            QiblaMapFragment.this.uiSettings = QiblaMapFragment.this.map.getUiSettings();
            // Rotation and tilt gestures are off because the rotation loop sets the bearing on
            // every heading change and would override them.
            QiblaMapFragment.this.uiSettings.setRotateGesturesEnabled(false);
            QiblaMapFragment.this.uiSettings.setZoomControlsEnabled(true);
            QiblaMapFragment.this.uiSettings.setTiltGesturesEnabled(false);
            QiblaMapFragment.this.uiSettings.setCompassEnabled(false);
            QiblaMapFragment.this.drawKaabaMarker(true);
            QiblaMapFragment.this.requestLocation();
            QiblaMapFragment.this.applyMapType();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_maps;
    }

    /**
     * Map availability is the only readiness test; calls that draw or move the camera check it
     * first.
     */
    public final boolean isMapReady() {
        return this.map != null;
    }

    /**
     * Needs userLocation set before it is called; map.clear elsewhere removes this marker, so
     * callers add it again after each clear.
     */
    public final void addUserMarker() {
        if (QiblaMapFragment.this.map != null) {
            QiblaMapFragment.this.map.addMarker(new MarkerOptions().position(QiblaMapFragment.this.userLocation)
                    .icon(createMarkerIcon(R.mipmap.ic_arrow_location))
                    .title("MyLocation")
                    .snippet("MyLocation1"));
        }
    }

    /**
     * Builds 21 points along the great circle from userLocation to the Kaaba: the two ends plus 19
     * interpolated at fractions 0.05 to 0.95, so the line bends like the true shortest path on the
     * flat map. The argument picks green for aligned and blue otherwise; userLocation must already
     * be set.
     */
    public final void addQiblaPolyline(boolean c) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        latLngs.add(this.userLocation);
        float distance = 0.05f;
        for (int i = 0; i < 19; i++) {
            latLngs.add(SphericalUtil.interpolate(this.userLocation, KaabaConstants.KAABA,
                    distance));
            distance = (float) (distance + 0.05);
        }
        latLngs.add(KaabaConstants.KAABA);

        if (QiblaMapFragment.this.map != null) {
            QiblaMapFragment.this.map
                    .addPolyline(new PolylineOptions().addAll(latLngs)
                            .color(c ? Color.GREEN : Color.BLUE)
                            .width(12));
        }

    }

    /**
     * Passing true also centres the camera on the Kaaba without animation, which the map-ready
     * callback uses as the starting view.
     */
    public final void drawKaabaMarker(boolean moveCamera) {
        if (map != null) {
            map.addMarker(new MarkerOptions()
                    .position(KaabaConstants.KAABA)
                    .icon(createMarkerIcon(R.mipmap.ic_kabe))
                    .title("Kabah")
                    .snippet("Kabah1"));
            if (moveCamera) {
                map.moveCamera(CameraUpdateFactory
                        .newLatLng(KaabaConstants.KAABA));
            }
        }
    }

    /**
     * Replaces every overlay for a new position, then recomputes bearing, distance and qibla
     * degree and animates the camera to the user at zoom 15.
     */
    public final void updateUserLocation(LatLng location) {
        if (map != null) {
            map.clear();
        }
        this.userLocation = location;

        drawKaabaMarker(false);
        addUserMarker();
        addQiblaPolyline(false);

        qiblaBearing = (float) SphericalUtil.computeHeading(userLocation, KaabaConstants.KAABA);

        LogUtils.logDebug("角度：" + qiblaBearing);

        double distance = SphericalUtil.computeDistanceBetween(this.userLocation, KaabaConstants.KAABA);
        // Above 1000 m the distance shows as truncated whole kilometres (1999 m shows "1KM");
        // otherwise as whole metres.
        if (distance > 1000) {
            distanceText.setText(getResources().getString(R.string.distance_to_kabah,
                    (int) (distance / 1000) + "KM"));
        } else {
            distanceText.setText(getResources().getString(R.string.distance_to_kabah,
                    (int) distance + "m"));

        }
        float qibDegree = qiblaBearing;
        // Converts the heading to (0, 360] in whole degrees: -45.7 gives 314.3, stored as 314; a
        // heading of exactly 0 becomes 360, which the folded gap in the rotation loop treats like
        // 0.
        if (qibDegree > 0) {
            this.qiblaDegree = (int) qibDegree;
        } else {
            this.qiblaDegree = (int) (360 + qibDegree);
        }
        degreeText.setText(getResources().getString(R.string.the_degree_of_qibla,
                this.qiblaDegree + "°"));
        animateCamera(
                CameraUpdateFactory.newCameraPosition
                        (new CameraPosition.Builder().target(userLocation).zoom(15f)
                                .bearing(-QiblaMapFragment.this.deviceDirection)
                                .tilt(0).build()));
    }

    /**
     * Location-driven and button-driven moves go through here as priority animations of 1 second.
     */
    public final void animateCamera(CameraUpdate updateFactory) {
        animateCameraWithDuration(updateFactory, 1000, true);
    }

    /**
     * The last argument marks a priority animation. A non-priority request is dropped while any
     * animation runs; any request is dropped while a priority one runs. A new GoogleMap animation
     * cancels the old one, whose callbacks then see a stale id and leave the flags alone.
     */
    public final void animateCameraWithDuration(CameraUpdate updateFactory, int time,boolean anonym) {
        if (cameraAnimating && !anonym) {
            return;
        }
        if (map == null) {
            return;
        }
        if (animationPending) {
            return;
        }
        // Both callbacks of the latest animation clear both flags, so its finishing or
        // cancelling always unblocks the next request.
        animationPending=anonym;
        cameraAnimating = true;
        final int id = ++animationId;
        map.animateCamera(updateFactory, time, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // Ignores callbacks from superseded animations so they can't clear flags that
                // belong to the current one.
                if (id != QiblaMapFragment.this.animationId) {
                    return;
                }
                QiblaMapFragment.this.cameraAnimating = false;
                if (QiblaMapFragment.this.animationPending) {
                    animationPending = false;
                }
            }

            @Override
            public void onCancel() {
                if (id != QiblaMapFragment.this.animationId) {
                    return;
                }
                QiblaMapFragment.this.cameraAnimating = false;
                if (QiblaMapFragment.this.animationPending) {
                    animationPending = false;
                }
            }
        });
    }

    /**
     * Without fine-location permission it uses the cached position once, while no user location
     * exists; with permission it asks the fused provider for the last known fix. Results arriving
     * after the view is destroyed are dropped.
     */
    public final void requestLocation() {
        if (!viewDestroyed) {
            if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (userLocation == null) {
                    this.userLocation = CurrentLocationHolder.getInstance().getLatLng();
                    // A cached position of exactly (0, 0) is treated as no position, so nothing is
                    // drawn.
                    if (userLocation.longitude == 0 && userLocation.latitude == 0) {
                        userLocation = null;
                    } else if (isMapReady()) {
                        updateUserLocation(userLocation);
                    }
                }
            } else {
                LocationHelper.getInstance().getLastLocation(getLifecycleActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        if (viewDestroyed) {
                            return;
                        }

                        if (location != null) {

                            // Any non-null fix stops continuous updates; the location callback
                            // restarts nothing by itself.
                            LocationHelper.getInstance().removeLocationUpdates();

                            if (lastKnownLocation != null) {
                                double differLat = Math.abs(lastKnownLocation.latitude - location.getLatitude());
                                double differLng = Math.abs(lastKnownLocation.longitude - location.getLongitude());
                                double disLimit = .0001;
                                // A fix within 0.0001° of the last stored one in both latitude and
                                // longitude counts as unchanged: nothing is stored or broadcast. The
                                // map is drawn if nothing was yet, otherwise only recentred on
                                // userLocation.
                                if (differLat < disLimit && differLng < disLimit) {
                                    if (userLocation == null) {
                                        updateUserLocation(lastKnownLocation);
                                    } else if (isMapReady()) {
                                        //View camera animation
                                        animateCamera(
                                                CameraUpdateFactory.newCameraPosition
                                                        (new CameraPosition.Builder().target(userLocation).zoom(15f)
                                                                .bearing(-QiblaMapFragment.this.deviceDirection)
                                                                .tilt(0).build()));
                                    }
                                    return;
                                }
                            }


                            // A moved fix is remembered, cached for other screens, drawn, and
                            // broadcast on the default EventBus as an UpdateLocationMsg.
                            lastKnownLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            CurrentLocationHolder.getInstance().saveLatLng(lastKnownLocation);
                            updateUserLocation(lastKnownLocation);

                            UpdateLocationMsg updateLocationMsg = new UpdateLocationMsg();
                            updateLocationMsg.lat = location.getLatitude();
                            updateLocationMsg.lng = location.getLongitude();
                            EventBus.getDefault().post(updateLocationMsg);
                        }
                    }
                }, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        }


    }

    /**
     * Each update is stored as userLocation and in the cache, then requestLocation runs the fused
     * last-location path; because userLocation is already set, an unchanged fix there only
     * recentres the camera.
     */
    public final void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                if (locationResult.getLastLocation() != null) {
                    LogUtils.logDebug("位置：" + locationResult.getLastLocation().getLongitude() + "  " + locationResult.getLastLocation().getLatitude());
                    QiblaMapFragment.this.userLocation = new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                    CurrentLocationHolder.getInstance().saveLatLng(userLocation);
                    QiblaMapFragment.this.requestLocation();
                }
            }
        };

    }

    /**
     * Restores the saved style, defaulting to 1 (satellite); a stored value outside 1–3 leaves
     * both the map style and the button icon unchanged.
     */
    public final void applyMapType() {
        this.mapTypeButton.setVisibility(View.VISIBLE);
        this.mapType = (int) PreferenceStore.getInstance().get("MAP_SHOW_TYPE", 1);
        if (this.mapType == 1) {
            if (this.map != null) {
                this.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            this.mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
        } else if (this.mapType == 2) {
            if (this.map != null) {
                this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
            this.mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
        } else if (this.mapType == 3) {
            if (this.map != null) {
                this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            this.mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
        }
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[0] of the orientation sensor is the azimuth in degrees; negating and wrapping
            // turns heading 90 into 270.
            float the_value = event.values[0] * -1;
            QiblaMapFragment.this.sensorAzimuth = wrapHeading(the_value);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Starts paused so the rotation loop does nothing until onResume clears the flag; sensor stays
     * null where no orientation sensor exists, and the pause and resume handlers then skip
     * registration.
     */
    public final void initSensors() {
        this.deviceDirection = 0;
        this.sensorAzimuth = 0;
        this.interpolator = new AccelerateInterpolator();
        this.paused = true;
        this.sensorManager = (SensorManager) getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        this.sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    public void initViews() {

        // The map arrives asynchronously through mapReadyCallback; until then map is null and
        // drawing calls do nothing.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this.mapReadyCallback);
        }
        permissionChecker = new PermissionChecker(this);

        initSensors();

        // Controls and texts are looked up in the activity's view tree rather than this fragment's
        // view.
        ImageView doLocate = getLifecycleActivity().findViewById(R.id.doLocate);
        doLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the running animation fires its cancel callback and clears the
                // animation flags, so the recentring that requestLocation may start isn't dropped.
                if (map != null) {
                    map.stopAnimation();
                }
                requestLocation();
            }
        });
        ImageView toKabah = getLifecycleActivity().findViewById(R.id.toKabah);
        toKabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMapReady()) {
                    return;
                }
                // Rebuilt on each tap so the zoomed-out view keeps the current compass bearing.
                QiblaMapFragment.this.kaabaCamera = new CameraPosition.Builder()
                        .target(KaabaConstants.KAABA)
                        .zoom(1.0f)
                        .bearing(-QiblaMapFragment.this.deviceDirection)
                        .tilt(0f).build();
                if (map != null) {
                    map.stopAnimation();
                }
                animateCamera(CameraUpdateFactory.newCameraPosition(kaabaCamera));
            }
        });

        mapTypeButton = getLifecycleActivity().findViewById(R.id.showType);
        mapTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMapReady()) {
                    return;
                }
                // Cycles 1 → 2 → 3 → 1 (satellite, hybrid, normal), then saves the new value so
                // applyMapType restores it next time.
                if (mapType == 1) {
                    mapType = 2;
                    if (map != null) {
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
                } else if (mapType == 2) {
                    mapType = 3;
                    if (map != null) {
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
                } else if (mapType == 3) {
                    mapType = 1;
                    if (map != null) {
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
                }
                PreferenceStore.getInstance().put("MAP_SHOW_TYPE", mapType);
            }
        });

        distanceText = getLifecycleActivity().findViewById(R.id.distanceTv);
        degreeText = getLifecycleActivity().findViewById(R.id.degreeTv);
    }

    public final void showCompassDialog() {
        CheckDirectionDialog
                .newInstance()
                .show(getChildFragmentManager(), "dialog");
    }


    public final BitmapDescriptor createMarkerIcon(int resId) {
        // The drawable must have a positive intrinsic size, since it sets the bitmap size and
        // createBitmap rejects zero; drawing it into a bitmap lets any drawable type serve as a
        // marker icon.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        Bitmap mutableBitmap = Bitmap
                .createBitmap(drawable.getIntrinsicWidth(),                          // 创建一个空的Bitmap
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);                    // 创建一个画布
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());    // 设置Drawable的范围
        drawable.draw(canvas);                                              // 将Drawable画到Bitmap的画布上
        return BitmapDescriptorFactory.fromBitmap(mutableBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the callback makes onResume build a fresh one before requesting updates again.
        LocationHelper.getInstance().removeLocationUpdates();
        locationCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("qibla_map");
        // Setting paused makes the pending rotation tick return without reposting, which ends the
        // loop.
        this.paused = true;
        if (this.sensor != null) {
            this.sensorManager.unregisterListener(this.sensorListener);
        }
        LocationHelper.getInstance().removeLocationUpdates();
        locationCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("qibla_map");
        // Shows the compass dialog once, when the flag was set before this resume.
        if (showDialogOnResume) {
            showCompassDialog();
            showDialogOnResume = false;
        }
        if (isMapReady()) {
            requestLocation();

            // Continuous updates start only while no fix has been remembered; lastKnownLocation is
            // seeded from the cache first, so later fixes within 0.0001° of it are treated as
            // unchanged.
            if (lastKnownLocation == null) {
                lastKnownLocation =  CurrentLocationHolder.getInstance().getLatLng();
                if (locationCallback == null) {
                    createLocationCallback();
                }
                if (permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LocationHelper.getInstance().requestLocationUpdates2(getLifecycleActivity(),
                            locationCallback);
                }
            }
        }

        if (this.sensor != null) {
            this.sensorManager.registerListener(this.sensorListener, this.sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        // paused is cleared before the first tick is posted, otherwise the tick would return
        // without reposting and the loop would never start.
        this.paused = false;
        this.handler.postDelayed(QiblaMapFragment.this.rotationRunnable, 20);
    }
}
