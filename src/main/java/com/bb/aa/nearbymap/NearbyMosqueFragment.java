/*
 * Shows a map screen of nearby Islamic places around the user's location. Once the map reports
 * ready, locateUser reads the device's last known location and saves it in myLatLng and
 * lastLocation. It then calls fetchNearbyPlaces, which sends a nearby-search request and hands the
 * parsed results to showPlaces. showPlaces puts markers on the map, works out each place's
 * distance and fills the bottom-sheet list. moveCameraSmooth2 handles every camera move and uses
 * the shared cameraMoving and animating flags so that only one of its animations runs at a time.
 * Location updates, the permission banner and EventBus events all lead back to locateUser or to a
 * camera move.
 */
package com.bb.aa.nearbymap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.placeadapter.MuslimPlaceAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bb.aa.ha.JsonCallback;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.SphericalUtil;
import com.bb.aa.listener.ItemClickListener;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.KaabaConstants;
import com.bb.aa.location.LocationHelper;
import com.ads.mission.DailyMissionStore;
import com.bb.aa.request.GetRequest;
import com.bb.aa.request.HttpRequest;
import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ImageLoader;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evtator.common.base.BaseApp;
import com.evtator.common.mission.api.bean.DailyMission;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.GeometryItem;
import com.smart.muslimmap.ui.model.MulismPlaceResponse;
import com.smart.muslimmap.ui.model.MuslimPlaceItem;
import com.smart.muslimmap.ui.model.UpdateLocationMsg;
import com.smart.muslimmap.ui.widget.BottomPlaceView;
import java.util.ArrayList;
import org.greenrobot.eventbus.ThreadMode;
import com.bb.aa.client.HttpClient;
import com.app.core.permission.PermissionChecker;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.adutil.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bb.aa.urlpicker.ApiHostConfig;





/*我的附近*/
public class NearbyMosqueFragment extends BaseBindingFragment {
    private GoogleMap googleMap;
    private UiSettings uiSettings;
    /**
     * Starting camera: centred on KAABA_LATLNG at zoom 1 with no tilt.
     */
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(KaabaConstants.KAABA_LATLNG).zoom(1).tilt(0).build();

    private PlacesClient placesClient;
    /**
     * A new instance is made on every showPlaces call and becomes the map's camera-idle listener,
     * replacing the previous one.
     */
    private ClusterManager clusterManager;
    private PermissionChecker permissionHelper;
    private boolean needsRefresh = false;



    private LocationCallback locationCallback;
    /**
     * Last fix accepted by locateUser; null until the first successful read, and onResume uses
     * that null to start a locate.
     */
    private Location lastLocation;
    private int mapStyleType = 1; //1纯卫星图，2卫星图+标签，3普通地图

    private Handler mHandler = new Handler();
    private RecyclerView recyclerView;
    private MuslimPlaceAdapter placeAdapter;
    private BottomSheetBehavior bottomSheet;
    private BottomPlaceView bottomPlaceView;
    private ImageView showTypeButton;
    private ConstraintLayout openGpsView;
    /**
     * User position shared by fetchNearbyPlaces, showPlaces and the camera moves; set by
     * locateUser and by locationCallback before any of them reads it.
     */
    private LatLng myLatLng;
    /**
     * angle is the heading from the user to KAABA_LATLNG in degrees; bearing is the same heading
     * moved into a positive range by locateUser.
     */
    private float angle;
    private float bearing;


    /**
     * Runs once the child SupportMapFragment has its map; until then googleMap is null and
     * isMapReady returns false.
     */
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(final GoogleMap googleMap) {
            NearbyMosqueFragment.this.googleMap = googleMap;//地图
            NearbyMosqueFragment.this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    // Keeps the latest camera centre so the current target can be read without
                    // asking the map.
                    cameraLatLng = NearbyMosqueFragment.this.googleMap.getCameraPosition().target;
                }
            });
            uiSettings = NearbyMosqueFragment.this.googleMap.getUiSettings();
            uiSettings.setRotateGesturesEnabled(true);
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setCompassEnabled(true);
            // setMyLocationEnabled throws a SecurityException without a location permission, so
            // the blue-dot layer is turned on only when fine or coarse access is granted.
            if (ColorUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ColorUtils.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }

            // Locating runs before applyMapStyle; both need googleMap, which was assigned just
            // above.
            locateUser();
            applyMapStyle();

        }
    };
    /**
     * Updated only by the camera-move listener; null until the user or an animation first moves
     * the camera.
     */
    private LatLng cameraLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_muslim_place;
    }

    /**
     * Registers with EventBus (undone in onDestroy), prepares the Places client, asks for the map
     * and wires the controls, which are looked up in the host activity's view tree rather than in
     * this fragment's own layout.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // Initialises Places from the application context; the check below retries with the
        // fragment's context only if that first call left Places uninitialised.
        Places.initializeWithNewPlacesApiEnabled(context.getApplicationContext(),getResources().getString(R.string.google_maps_key));
        if (!Places.isInitialized()){
            Places.initializeWithNewPlacesApiEnabled(context,context.getResources().getString(R.string.google_maps_key));
        }
        placesClient = Places.createClient(context);
        // The map arrives asynchronously through mapReadyCallback; if the child fragment is
        // missing, googleMap stays null and every map action below is skipped.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }
        initAnimator();
        initRecyclerView();
        // The bottom sheet lives in the activity's coordinator layout, so these ids must be
        // present there or findViewById returns null and the next line fails.
        CoordinatorLayout coordinatorLayoutView = getLifecycleActivity().findViewById(R.id.coordinator);
        bottomPlaceView = coordinatorLayoutView.findViewById(R.id.bottomPlaceView);
        bottomSheet = BottomSheetBehavior.from(bottomPlaceView);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

        // Stopping any running animation first clears the move flags, so the locate call's camera
        // move is not dropped as busy.
        getLifecycleActivity().findViewById(R.id.doLocate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleMap != null)
                    googleMap.stopAnimation();
                locateUser();
            }
        });
        showTypeButton = getLifecycleActivity().findViewById(R.id.showType);
        showTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Style cycles 1 → 2 → 3 → 1 (satellite, hybrid, normal), and each tap updates the
                // button icon to match; taps before the map is ready change nothing.
                if (!isMapReady()) return;

                //1、纯卫星图，2、卫星图+标签，3，正常地图
                if (mapStyleType == 1) {
                    mapStyleType = 2;
                    if (googleMap != null)
                        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    showTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
                } else if (mapStyleType == 2) {
                    mapStyleType = 3;
                    if (googleMap != null)
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    showTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
                } else if (mapStyleType == 3) {
                    mapStyleType = 1;
                    if (googleMap != null)
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    showTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
                }
                // The chosen type is logged, then saved under MAP_SHOW_TYPE, which applyMapStyle
                // reads back the next time the map becomes ready.
                Bundle params = new Bundle();
                params.putString("type", String.valueOf(mapStyleType));
                EventTracker.logEventWithParams(40050, params);
                //地图类型
                PreferenceStore.getInstance().put("MAP_SHOW_TYPE", mapStyleType);
            }
        });

        // Banner shown by onResume while fine location is not granted; tapping it starts the
        // permission request.
        openGpsView = getLifecycleActivity().findViewById(R.id.openGps);
        openGpsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocationPermission();
            }
        });
        // Callback for the location updates started after the permission is granted; each fix
        // updates myLatLng and the shared holder, then runs locateUser, which reads the last
        // location again and stops the updates.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                if (locationResult.getLastLocation() != null) {
                    LogUtils.log("位置：" + locationResult.getLastLocation().getLongitude() + "  " + locationResult.getLastLocation().getLatitude());
                    myLatLng = new LatLng(locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude());
                    CurrentLocationHolder.getInstance().setLatLng(myLatLng);
                    locateUser();
                }
            }
        };
    }

    /**
     * The list uses the activity's nearRecyclerView with a vertical LinearLayoutManager; tapping a
     * row flies the camera to that place at zoom 15.
     */
    private void initRecyclerView() {
        recyclerView = getLifecycleActivity().findViewById(R.id.nearRecyclerView);
        //第一步：创建布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        placeAdapter = new MuslimPlaceAdapter();
        placeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps that come within 300 ms of the previous one are ignored, so a double tap
                // does not start two camera animations.
                if (DateUtils.isRepeat300ms()) return;
                final MuslimPlaceItem place = placeAdapter.getItem(position);
                // The place is read before the ready check; a place with no geometry or location
                // leaves the camera where it is.
                if (!isMapReady()) return;
                GeometryItem geometry = place.geometry;
                if (geometry != null && geometry.location != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(place.geometry.location.lat, place.geometry.location.lng))
                            .zoom(15)
                            .tilt(0)
                            .build();
                    if (googleMap != null)
                        googleMap.stopAnimation();
                    moveCameraSmooth(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        });
        recyclerView.setAdapter(placeAdapter);
    }

    private void initAnimator() {
        AccelerateInterpolator accInter = new AccelerateInterpolator();
    }


    /**
     * Every caller goes through here with a 500 ms duration and force set, so no caller reaches
     * the not-forced branch of moveCameraSmooth2.
     */
    private void moveCameraSmooth(CameraUpdate cameraUpdate) {
        moveCameraSmooth2(cameraUpdate, 500, true);
    }

    /**
     * Starts a camera animation unless one of this method's own animations is still running; both
     * flags are cleared when the map reports finish or cancel, so the next move can start.
     */
    private void moveCameraSmooth2(CameraUpdate cameraUpdate, int costTime, boolean force) {
        // Without force, any move already in progress blocks the new one; forced calls skip this
        // check but still meet the animating check below.
        if (cameraMoving && !force) return;
        if (googleMap != null) {
            // A forced animation sets animating, so a second forced call made before onFinish or
            // onCancel returns here and its move is lost; callers call stopAnimation first to
            // cancel the running one.
            if (animating) return;
            animating = force;
            cameraMoving = true;
            googleMap.animateCamera(cameraUpdate, costTime, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    cameraMoving = false;
                    if (animating) animating = false;
                }

                @Override
                public void onCancel() {
                    cameraMoving = false;
                    if (animating) animating = false;
                }
            });
        }
    }

    /**
     * True once mapReadyCallback has stored the map; nothing in this class sets googleMap back to
     * null.
     */
    private boolean isMapReady() {
        return this.googleMap != null;
    }

    /**
     * Both flags belong to moveCameraSmooth2 and are set and cleared only there and in its
     * animation callback.
     */
    private boolean cameraMoving = false;
    private boolean animating;

    /**
     * Needs myLatLng to be set; locateUser assigns it just before calling here, and a null value
     * would throw while the URL is built.
     */
    private void fetchNearbyPlaces() {
        final String apiKey = context.getResources().getString(R.string.google_maps_key);
        // The base URL goes through ApiHostConfig.contentUrl, then gets the user's coordinates, a
        // 50000 m radius, the keyword and the maps key added as query parameters.
        final String placesUrl = ApiHostConfig.contentUrl("https://maps.googleapis.com/maps/api/place/nearbysearch/json?") +
                "location=" + myLatLng.latitude + "," + myLatLng.longitude +
                "&radius=50000" +
                "&keyword=Islamic&key=" + apiKey;
        // With no network nothing is sent and nothing is retried; the map keeps whatever it showed
        // before.
        if (NetworkUtils.isConnected()) {
            HttpRequest request = HttpClient.newGetRequest();
            request.url(placesUrl);
            ((GetRequest) request).build()
                    .enqueue(new JsonCallback() {
                        @Override
                        public void onFailure(int i, String s) {
                            LogUtils.log("nearby 异常：" + s);
                        }

                        @Override
                        public void onSuccess(Object o) {

                        }

                        @Override
                        public void onResponse(String s, int i, boolean b) {
                            LogUtils.log("nearby onResponse：" + s);
                            // Empty bodies and unparsable JSON are dropped; only a non-empty
                            // results list reaches showPlaces.
                            if (DeviceUtils.isEmptyOrNull(s)) return;
                            MulismPlaceResponse response = JsonUtils.fromJson(s, MulismPlaceResponse.class);
                            if (response != null) {
                                final ArrayList<MuslimPlaceItem> places = response.results;
                                if (places != null && places.size() > 0) {
                                    // showAll is true here, so showPlaces leaves the camera where
                                    // it is and only adds the results.
                                    showPlaces(true, response.results);
                                }
                            }
                        }
                    },true);
        }
    }

    /**
     * Fills the map and the bottom sheet from one result list; with showAll false it first jumps
     * the camera to the user at zoom 13. The items are changed in place: their distance fields are
     * filled before the same list goes to bottomPlaceView.
     */
    public void showPlaces(boolean showAll, ArrayList<MuslimPlaceItem> places) {
        if (!showAll) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLatLng.latitude, myLatLng.longitude),
                    13.0F));
        }
        // A fresh ClusterManager replaces the old one on every call, and the map's camera-idle
        // listener is pointed at the new instance.
        clusterManager = new ClusterManager<>(context, googleMap);
        googleMap.setOnCameraIdleListener(clusterManager);
        // The custom window shows the marker title, or "Cluster Item" when the title is null;
        // returning a view from getInfoWindow means getInfoContents is never used.
        clusterManager.getMarkerCollection().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View customView = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
                TextView textView = customView.findViewById(R.id.textViewTitle);
                textView.setText(marker.getTitle() != null ? marker.getTitle() : "Cluster Item");
                // 可以根据不同的标记设置不同的内容和样式
                return customView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(marker -> onInfoWindowClick2(marker));
        // Marker icons load asynchronously, so markers may appear after the list below is already
        // filled.
        addMarkers(places);
        // Every place must carry geometry.location here. Distances are in metres, e.g. 2345.6
        // shows as formatDouble(2.3456) + " Km", and 850.7 shows as "850m". A distance of exactly
        // 1000 still shows as "1000m".
        if (places != null && places.size() > 0) {
            for (int i = 0; i < places.size(); i++) {
                MuslimPlaceItem place = places.get(i);
                // computeDistanceBetween gives the great-circle distance in metres between the
                // user and the place.
                double distance = SphericalUtil.computeDistanceBetween(myLatLng,
                        new LatLng(
                                place.geometry.location.lat,
                                place.geometry.location.lng
                        ));
                // distance_km is filled even for short distances: 850.7 m gives
                // formatDouble(0.8507).
                place.distance_km = DeviceUtils.formatDouble(distance / 1000);
                place.distance = distance;
                // The km form is used only when the distance is strictly above 1000 m; otherwise
                // the metres are cut to an int, so 999.9 shows as "999m".
                if (distance > 1000)
                    place.distanceStr = DeviceUtils.formatDouble(distance / 1000) + " Km";
                else
                    place.distanceStr = (int) distance + "m";
            }
        }
        bottomPlaceView.setPlaceList(places);
        // The sheet is fully expanded whenever results arrive.
        if (bottomSheet != null)
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is the Places autocomplete result and is handled here; any other code
        // goes to the parent class.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                // 如果搜索成功
                Place place = Autocomplete.getPlaceFromIntent(data);
                String logMessage = "Place: " + place.getDisplayName() + ", " + place.getId();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // 如果搜索失败
                Status status = Autocomplete.getStatusFromIntent(data);
                String errorMessage = status.getStatusMessage();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Matches the EventBus registration made in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops location updates and drops the callback when the view goes; viewDestroyed checks in
     * locateUser keep late results from touching the map.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationHelper.getInstance().removeLocationUpdates();
        this.locationCallback = null;
    }

    /**
     * Runs on the main thread for each posted MuslimPlaceEvent and flies the camera to the event's
     * place at zoom 15 when the map is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MuslimPlaceEvent event) {
        MuslimPlaceItem place = event.place;
        if (isMapReady()) {
            GeometryItem geometry = place.geometry;
            if (geometry != null && geometry.location != null) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(place.geometry.location.lat, place.geometry.location.lng))
                        .zoom(15)
                        .tilt(0)
                        .build();
                if (googleMap != null)
                    googleMap.stopAnimation();
                moveCameraSmooth(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
        // If the place's types list is null or empty, get(0) throws; the exception is caught and
        // logged, and no event is tracked.
        try {
            Bundle params = new Bundle();
            params.putString("type", place.types.get(0));
            EventTracker.logEventWithParams(40052, params);
        } catch (Exception ex) {
            if (LogUtils.enabled) LogUtils.log(String.format("Exception:%s", ex.getMessage()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("nearby_mosque");
    }

    /**
     * Starts the page timer that onPause ends, tries to locate again if no fix has been taken yet,
     * and shows or hides the permission banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("nearby_mosque");
        if (needsRefresh) {
            needsRefresh = false;
        }
        if (lastLocation == null && isMapReady()) {
            locateUser();
        }
        if (permissionHelper == null) {
            permissionHelper = new PermissionChecker(this);
        }
        // Only fine location is checked here, so a user with coarse access alone still sees the
        // banner, even though locateUser accepts coarse access.
        if (!permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.openGpsView.setVisibility(View.VISIBLE);
        } else {
            this.openGpsView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or recycled bitmap falls back to the default marker; a usable bitmap is posted
     * through bottomPlaceView so the marker is added on the UI thread.
     */
    private void addMarkerOnMap(MuslimPlaceItem place, Bitmap iconBitmap) {
        if (iconBitmap == null || iconBitmap.isRecycled()) {
            addDefaultMarker(place);
        } else {
            if (bottomPlaceView != null) {
                // If bottomPlaceView is null, no marker is added for this place.
                bottomPlaceView.post(() -> addMarkerWithBitmap(iconBitmap, place));
            }
        }
    }

    /**
     * Shrinks the icon to 80%, centres it on the marker background and uses the default marker
     * image if the composite is null or recycled.
     */
    private void addMarkerWithBitmap(Bitmap iconBitmap, MuslimPlaceItem place) {
        try {
            Bitmap cacheIcon = BitmapUtils.scaleBitmap(iconBitmap, 0.8f);
            Bitmap compositeBitmap = BitmapUtils.overlayCentered(
                    BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.mipmap.ic_place_maker_bg),
                    cacheIcon);
            Bitmap resultBitmap = (compositeBitmap == null || compositeBitmap.isRecycled())
                    ? BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), R.mipmap.ic_place_default_marker)
                    : compositeBitmap;
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(resultBitmap))
                    .title(place.name)
                    .position(place.getPosition());
            // Markers go straight onto the map rather than into clusterManager, so
            // googleMap.clear() in locateUser removes them.
            googleMap.addMarker(markerOptions);
        } catch (Exception ex) {
            if (LogUtils.enabled) LogUtils.log(String.format("Exception:%s", ex.getMessage()));
        }
    }

    /**
     * Uses the bundled default marker image; if decoding gives null or a recycled bitmap, the
     * place gets no marker.
     */
    private void addDefaultMarker(MuslimPlaceItem place) {
        try {
            Bitmap defaultMarker = BitmapFactory.decodeResource(BaseApp.getInstance().getResources(),
                    R.mipmap.ic_place_default_marker);
            if (defaultMarker == null || defaultMarker.isRecycled()) return;
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(defaultMarker))
                    .title(place.name)
                    .position(place.getPosition());
            googleMap.addMarker(markerOptions);
        } catch (Exception ex) {
            if (LogUtils.enabled) LogUtils.log(String.format("Exception:%s", ex.getMessage()));
        }
    }

    /**
     * A place with an empty icon URL gets the default marker right away; otherwise the icon is
     * loaded asynchronously and marked in handleIconLoaded.
     */
    private void loadIconAndMark(MuslimPlaceItem place) {
        if (DeviceUtils.isEmptyOrNull(place.icon)) {
            addDefaultMarker(place);
        } else {
            ImageLoader.loadBitmap(place.icon, (iconBitmap) -> handleIconLoaded(place, iconBitmap));
        }
    }

    /**
     * Null or empty lists are skipped, and null entries in the list are passed over.
     */
    private void addMarkers(ArrayList<MuslimPlaceItem> places) {
        if (CollectionUtils.isNullOrEmpty(places)) return;
        for (MuslimPlaceItem place : places) {
            if (place == null) continue;
            loadIconAndMark(place);
        }
    }

    /**
     * A failed load (null or recycled bitmap) gives this place no marker at all.
     */
    private void handleIconLoaded(MuslimPlaceItem place, Bitmap iconBitmap) {
        if (iconBitmap == null || iconBitmap.isRecycled()) return;
        addMarkerOnMap(place, iconBitmap);
    }

    private void onInfoWindowClick2(Marker marker) {
        Toast.makeText(context, "Info window clicked.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing after the view is destroyed or when neither location permission is granted.
     * Otherwise it reads the last known location asynchronously and either just recentres the
     * camera or takes the new fix, reloads nearby places and broadcasts the position.
     */
    private void locateUser() {
        if (viewDestroyed) return;
        if (ColorUtils.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ColorUtils.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance().getLastLocation(getLifecycleActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (viewDestroyed) return;
                    if (location != null) {
                        // Once a last location is obtained, any running updates from
                        // requestLocationUpdates2 are stopped, so each request gives one fix.
                        LocationHelper.getInstance().removeLocationUpdates();
                        // A move of less than 0.0001 degrees in both latitude and longitude keeps
                        // lastLocation and the markers and only recentres on myLatLng; for
                        // example, 21.42250 to 21.42255 is a change of 0.00005, which is under the
                        // limit.
                        if (lastLocation != null) {
                            // 位置几乎没变时只移动镜头
                            if ((Math.abs(lastLocation.getLatitude() - location.getLatitude()) < 0.0001)
                                    && (Math.abs(lastLocation.getLongitude() - location.getLongitude()) < 0.0001)) {
                                moveCameraSmooth(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                        .target(myLatLng)
                                        .zoom(15)
                                        .tilt(0)
                                        .build()));
                                return;
                            }
                        }
                        // From here on the fix counts as new: lastLocation is replaced and all
                        // markers are cleared before the new search fills the map again.
                        lastLocation = location;
                        if (googleMap != null)
                            googleMap.clear();
                        LogUtils.log("map 当前位置：" + location.getLatitude() + "  " + location.getLongitude());
                        myLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                        CurrentLocationHolder.getInstance().setLatLng(myLatLng);
                        // Called after myLatLng is assigned, because fetchNearbyPlaces builds its
                        // URL from it.
                        fetchNearbyPlaces();
                        // computeHeading gives degrees from -180 to 180 measured clockwise from
                        // north.
                        angle = (float) SphericalUtil.computeHeading(myLatLng, KaabaConstants.KAABA_LATLNG);
                        LogUtils.log("map 角度：" + angle);
                        // Negative headings are shifted by 360 and every value is cut to a whole
                        // number: -45.7 becomes 314, and 120.9 becomes 120. A heading of exactly 0
                        // takes the second branch and becomes 360.
                        bearing = angle > 0 ? (int) angle : (int) (360 + angle);
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(myLatLng)
                                .zoom(15)
                                .tilt(0)
                                .build();
                        moveCameraSmooth(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        //通知定位
                        UpdateLocationMsg locationMsg = new UpdateLocationMsg();
                        // Posts the raw fix to EventBus subscribers.
                        locationMsg.lat = location.getLatitude();
                        locationMsg.lng = location.getLongitude();
                        EventBus.getDefault().post(locationMsg);
                    }
                }
            }, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failures are only logged when logging is on; the map keeps its current
                    // camera and markers.
                    if (LogUtils.enabled) LogUtils.log("map 定位失败：" + e.getMessage());
                }
            });
        }
    }

    /**
     * Reads the saved style (default 1), then sets the matching map type and button icon; a stored
     * value outside 1 to 3 leaves both as they are.
     */
    private void applyMapStyle() {
        showTypeButton.setVisibility(View.VISIBLE);
        //地图类型
        mapStyleType = PreferenceStore.getInstance().get("MAP_SHOW_TYPE", 1);
        if (mapStyleType == 1) {
            if (googleMap != null)
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            showTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
        } else if (mapStyleType == 2) {
            if (googleMap != null)
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            showTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
        } else if (mapStyleType == 3) {
            if (googleMap != null)
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            showTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
        }
    }

    /**
     * With force set, sets the count of stored mission 101 to 1, or creates that mission with
     * count 1 if none is stored; without force it does nothing.
     */
    private void recordLocationMission(boolean force) {
        if (force) {
            DailyMission mission = DailyMissionStore.getMission(101);
            if (mission != null) {
                mission.count = 1;
                LogUtils.logWithTag("MISSION_HELPER", "定位权限计数：" + mission.count);
                DailyMissionStore.saveMission(mission);
            } else {
                mission = new DailyMission();
                mission.id = 101;
                mission.source = 101;
                mission.status = 2;
                mission.count = 1;
                DailyMissionStore.saveMission(mission);
            }
        }
    }

    /**
     * When fine location is already granted it does nothing; otherwise it logs the request, asks
     * for the permission and acts only on the answer.
     */
    private void requestLocationPermission() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionChecker(this);
        }
        if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
        } else {
            EventLogKt.logEvent(101002);
            permissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((permissionItem) -> {
                if (permissionItem.granted) {
                    // The grant event is logged only when the answer is for fine location, which
                    // is the only permission requested here.
                    if (permissionItem.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        EventLogKt.logWithBlock(101001, (bundle) -> {
                            bundle.putString("type", "1");
                            bundle.putString("class", "2");
                        });
                    }
                    // The mission is recorded before updates start, and the updates deliver fixes
                    // to locationCallback, which runs locateUser.
                    recordLocationMission(true);
                    LocationHelper.getInstance().requestLocationUpdates2(getLifecycleActivity(), locationCallback);
                } else if (!permissionItem.shouldShowRequestPermissionRationale) {
                    if (permissionItem.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {

                    }
                }
            });
        }
    }
}
