/*
 * Shows a Google map at the user's last known location, searches the Places text-search endpoint
 * for mosques within 3000 m of it, and lists the results with their distances beside clustered
 * markers. initViews wires the views and requests the map. Once onMapReady stores googleMap,
 * fetchCurrentLocation takes a fix, updates currentLatLng and CurrentLocationHolder, posts an
 * UpdateLocationMsg and calls searchNearbyMosques, whose response ends in showNearbyResults. All
 * camera moves pass through animateCameraUpdate, whose two flags drop new moves while one is
 * running. A location grant from the Open GPS button starts continuous updates that call back into
 * fetchCurrentLocation.
 */
package com.bb.aa.nearbymap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.placeadapter.ResultPlaceAdapter;
import com.bb.aa.ha.JsonCallback;
import com.google.maps.android.SphericalUtil;
import com.bb.aa.listener.ItemClickListener;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.KaabaConstants;
import com.bb.aa.location.LocationHelper;
import com.ads.mission.DailyMissionStore;
import com.bb.aa.request.GetRequest;
import com.bb.aa.request.HttpRequest;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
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
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.evtator.common.mission.api.bean.DailyMission;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.ResultItem;
import com.smart.muslimmap.ui.model.SearchMapResponse;
import com.smart.muslimmap.ui.model.UpdateLocationMsg;
import java.util.ArrayList;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.client.HttpClient;
import com.app.core.permission.PermissionChecker;
import com.app.core.permission.PermissionResult;
import com.app.core.prefs.PreferenceStore;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.maps.android.clustering.ClusterManager;
import com.bb.aa.urlpicker.ApiHostConfig;




public class NearbyMosqueFragment2 extends BaseBindingFragment {

    public GoogleMap googleMap;
    public UiSettings uiSettings;
    public boolean resetOnResume = false;
    /**
     * Value 1 means satellite, 2 hybrid and 3 normal. applyMapType and the type button keep it in
     * step with the MAP_SHOW_TYPE preference.
     */
    public int mapTypeIndex = 1; // 当前地图类型索引
    public ImageView mapTypeButton; // 地图类型切换按钮
    public ConstraintLayout openGpsLayout; // Open GPS 按钮
    /**
     * Written only for a fix that moved past the 0.0001-degree threshold. It stays null until the
     * first such fix, and onResume retries the location while it is null.
     */
    public Location lastLocation; // 上一次定位到的位置
    public LocationCallback locationCallback; // 持续定位回调

    public float bearing; // 当前方向角度
    /**
     * Worked example: a heading of -45.7 gives (int)(360 - 45.7) = 314, and a heading of 45.7
     * gives 45.
     */
    public float lastBearing; // 取整并归一化到 0~360 的方向角度

    // 标记是否正在进行强制动画
    public boolean forcedAnimating = false;

    public PlacesClient placesClient;

    public RecyclerView nearbyRecyclerView; // 附近标记点的列表
    public ResultPlaceAdapter resultAdapter; // 查询结果的适配器

    public PermissionChecker permissionChecker;

    /**
     * Each showNearbyResults call replaces it with a new instance and makes that instance the
     * map's camera idle listener.
     */
    public ClusterManager clusterManager;

    {
        new CameraPosition.Builder().target(KaabaConstants.KAABA_LATLNG).zoom(1).tilt(0).build();
        new Handler();
    }

    /**
     * Written by fetchCurrentLocation and by locationCallback. searchNearbyMosques and
     * showNearbyResults dereference it, so they must run only after a fix has set it.
     */
    public LatLng currentLatLng; // 存储当前定位的经纬度
    /**
     * Updated by the camera move listener set in onMapReady. It holds the latest centre while the
     * user drags or the camera animates.
     */
    public LatLng cameraTarget; // 地图相机当前目标位置

    // 检查地图是否已初始化
    public final boolean hasMap() {
        return googleMap != null;
    }

    public final void fetchCurrentLocation() {
        if (viewDestroyed) { // 安全检查：确保视图仍然可用
            return;
        }
        // Returns without a fix only when both fine and coarse location are missing. Either
        // permission alone is enough to continue.
        if (ColorUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ColorUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 使用最后已知位置获取当前位置
        LocationHelper.getInstance().getLastLocation(getLifecycleActivity(), location -> {
            // Checked again inside the callback, because the location result can come back after
            // the view is gone.
            if (viewDestroyed) {
                return;
            }
            if (location != null) {
                // Called for each non-null fix. This is the same helper that onPermissionResult
                // uses to start continuous updates with locationCallback.
                LocationHelper.getInstance().removeLocationUpdates();
                // 防抖,避免频繁请求定位，检查新位置与上一个位置之间的差异是否很小
                // 纬度和经度的变化在 0.0001 度内被认为是可容忍的误差
                if (lastLocation != null && Math.abs(lastLocation.getLatitude() - location.getLatitude()) < 0.0001 &&
                        Math.abs(lastLocation.getLongitude() - location.getLongitude()) < 0.0001) {
                    // Example: a change of 0.00005 degrees of latitude (about 5.5 m) counts as
                    // unchanged. The camera recentres on currentLatLng at zoom 15, and no map
                    // clear, search or event follows.
                    moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(15)
                            .tilt(0).build()));
                    return;
                }
                // Only accepted fixes are stored, so small drifts add up. Two steps of 0.00005
                // degrees reach 0.0001, which is not below the threshold, so the second step
                // triggers a full refresh.
                lastLocation = location;
                if (googleMap != null) {
                    // Removes the markers of the previous search before showNearbyResults builds a
                    // fresh cluster manager for the new results.
                    googleMap.clear();
                }
                LogUtils.logDebug("map 当前位置：" + location.getLatitude() + "  " + location.getLongitude());
                // Must be set before searchNearbyMosques, which builds its query URL from these
                // coordinates and later measures each result's distance from them.
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                CurrentLocationHolder.getInstance().setLatLng(currentLatLng);
                searchNearbyMosques(); // 获取附近的清真寺标记点
                // 计算并更新方向角度
                bearing = (float) SphericalUtil.computeHeading(currentLatLng, KaabaConstants.KAABA_LATLNG);
                LogUtils.logDebug("map 角度：" + bearing);
                lastBearing = bearing > 0 ? (int) bearing : (int) (360 + bearing);

                /*
                  定位成功并获取到位置信息后，移动视角。
                  通常在 onMapReady() 回调（地图加载完成时）调用。
                 */
                moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(currentLatLng).zoom(15).tilt(0).build()));
                //发送消息
                UpdateLocationMsg updateLocationMsg = new UpdateLocationMsg();
                // Subscribers receive the raw fix coordinates here, not the recentred camera
                // target.
                updateLocationMsg.lat = location.getLatitude();
                updateLocationMsg.lng = location.getLongitude();
                EventBus.getDefault().post(updateLocationMsg);
            }
        }, e -> {
            // A failure is only logged. No retry happens here, but onResume calls this method
            // again while lastLocation is still null and the map exists.
            if (LogUtils.enabled) {
                LogUtils.logDebug("map 定位失败：" + e.getMessage());
            }
        });
    }

    public final void initAnimator() {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    }

    /**
     * The adapter starts empty. showNearbyResults fills it each time a search returns results.
     */
    public final void setupNearbyList() {
        // 获取 RecyclerView 实例
        nearbyRecyclerView = getLifecycleActivity().findViewById(R.id.nearRecyclerView);

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context); // 如果是在 Fragment 中使用
        nearbyRecyclerView.setLayoutManager(layoutManager);

        // 初始化适配器
        resultAdapter = new ResultPlaceAdapter();
        resultAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that DateUtils.isRepeat1000ms reports as a repeat is ignored, so rapid
                // taps do not queue camera moves.
                if (DateUtils.isRepeat1000ms()) {
                    return;
                }
                // The position indexes the adapter's own list, which showNearbyResults set through
                // setList.
                ResultItem item = resultAdapter.getItem(position);
                if (!hasMap()) {
                    return;
                }
                // Results without geometry or location are ignored, so tapping them does nothing.
                if (item.geometry != null && item.geometry.location != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(item.geometry.location.lat, item.geometry.location.lng))
                            .zoom(15) // 设置缩放级别
                            .tilt(0) // 设置俯仰角
                            .build();
                    if (googleMap != null) {
                        // stopAnimation cancels any running animation, and its onCancel clears
                        // forcedAnimating. Without this, moveCamera would be dropped while a
                        // previous forced move is still running.
                        googleMap.stopAnimation();
                    }
                    moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }
        });


        // 设置适配器
        nearbyRecyclerView.setAdapter(resultAdapter);

    }

    /**
     * Restores the saved map type after the map becomes ready. A stored value other than 1 to 3
     * leaves the map type and the icon unchanged.
     */
    public final void applyMapType() {
        mapTypeButton.setVisibility(View.VISIBLE);
        // Defaults to 1 (satellite) when nothing has been saved yet.
        mapTypeIndex = PreferenceStore.getInstance().get("MAP_SHOW_TYPE", 1);
        if (mapTypeIndex == 1) {
            if (googleMap != null) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
            mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
        } else if (mapTypeIndex == 2) {
            if (googleMap != null) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            }
            mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
        } else if (mapTypeIndex == 3) {
            if (googleMap != null) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
            mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
        }
    }

    /**
     * Handles a location grant: it logs fine-location grants, records the location mission and
     * starts continuous updates. A denial takes no action.
     */
    private void onPermissionResult(PermissionResult result) throws Throwable {
        if (result.granted) {
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventLogKt.logWithBlock(101001, (bundle) -> {
                    bundle.putString("type", "1");
                    bundle.putString("class", "2");
                });
            }
            recordLocationMission(true);
            // locationCallback is assigned near the end of initViews. The Open GPS click that
            // leads here can only happen after initViews has run.
            LocationHelper.getInstance().requestLocationUpdates2(getLifecycleActivity(), locationCallback);
        } else {
            if (!result.shouldShowRequestPermissionRationale) {
                if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Permission permanently denied
                }
            }
        }
    }

    /**
     * Creates the checker lazily. It requests only when fine location is not yet granted, and logs
     * the prompt before showing it.
     */
    public final void requestLocationPermission() {
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker(this);
        }
        if (!permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            EventLogKt.logEvent(101002);
            // Each result is handed to onPermissionResult.
            permissionChecker.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onPermissionResult);
        }
    }

    /**
     * A false argument does nothing, so only grants are recorded.
     */
    public final void recordLocationMission(boolean granted) {
        if (granted) {
            DailyMission m = DailyMissionStore.getMission(101);
            if (m != null) {
                // The count is set to 1, not incremented, so repeated grants leave an existing
                // mission at 1.
                m.count = 1;
                LogUtils.logWithTag("MISSION_HELPER", "定位权限计数：" + m.count);
                DailyMissionStore.saveMission(m);
            } else {
                // No stored mission exists yet, so one is created already counted once.
                DailyMission newM = new DailyMission();
                newM.id = 101; // Location Mission ID
                newM.source = 101;
                newM.status = 2;
                newM.count = 1;
                DailyMissionStore.saveMission(newM);
            }
        }
    }

    /**
     * Runs once the map is ready. It stores googleMap, which the camera, search and display code
     * all need, then gets the first fix and applies the saved map type.
     */
    public OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap map) {
            googleMap = map;

            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    cameraTarget = googleMap.getCameraPosition().target;
                }
            });

            uiSettings = googleMap.getUiSettings();
            uiSettings.setRotateGesturesEnabled(true);
            uiSettings.setZoomControlsEnabled(true);
            // Tilt gestures are off, and every camera position built in this class also uses tilt
            // 0.
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setCompassEnabled(true);

            boolean hasLocation =
                    ColorUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ColorUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            // 只有在已获取权限时才启用定位层
            if (hasLocation) {
                // The my-location layer is enabled only with a location permission, because
                // setMyLocationEnabled throws a SecurityException without one.
                googleMap.setMyLocationEnabled(true);
            }

            // 启动定位的逻辑
            fetchCurrentLocation();

            // 应用地图类型
            applyMapType();

        }
    };
    /**
     * True from the start of any animateCameraUpdate animation until its onCancel or onFinish
     * runs. Only non-forced requests are blocked by it.
     */
    public boolean cameraAnimating = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearbymosque;
    }

    @Override
    public void initViews() {
        // 初始化地图
        Places.initializeWithNewPlacesApiEnabled(context.getApplicationContext(), getResources().getString(R.string.google_maps_key));
        // Initialization is retried with the fragment's own context if the application-context
        // call did not take effect.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getResources().getString(R.string.google_maps_key));
        }
        placesClient = Places.createClient(context);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment the callback is never registered, so googleMap stays null and
        // the hasMap guards turn clicks into no-ops.
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }

        // 初始化动画Interpolator
        initAnimator();

        // 设置附近标记点的列表
        setupNearbyList();

        // 地图上定位按钮
        ImageView doLocate = getLifecycleActivity().findViewById(R.id.doLocate);
        doLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (googleMap != null) {
                    // Cancels any running animation first, so the forced move from
                    // fetchCurrentLocation is not dropped by the forcedAnimating guard.
                    googleMap.stopAnimation();
                }
                fetchCurrentLocation();
            }
        });

        // 点击切换地图类型
        mapTypeButton = getLifecycleActivity().findViewById(R.id.showType);
        mapTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasMap()) {
                    return;
                }
                // Cycles the type 1, 2, 3 and back to 1, changing the map type and the icon
                // together.
                if (mapTypeIndex == 1) {
                    mapTypeIndex = 2;
                    if (googleMap != null) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_2);
                } else if (mapTypeIndex == 2) {
                    mapTypeIndex = 3;
                    if (googleMap != null) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_3);
                } else if (mapTypeIndex == 3) {
                    mapTypeIndex = 1;
                    if (googleMap != null) {
                        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                    mapTypeButton.setImageResource(R.mipmap.ic_mapstyle_1);
                }
                // Saved so that applyMapType restores the same type the next time the map is
                // ready.
                PreferenceStore.getInstance().put("MAP_SHOW_TYPE", mapTypeIndex);
            }
        });

        openGpsLayout = getLifecycleActivity().findViewById(R.id.openGps);
        openGpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
            }
        });

        // 初始化持续定位回调
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                if (locationResult.getLastLocation() != null) {
                    LogUtils.logDebug("位置：" + locationResult.getLastLocation().getLongitude() + "  " +
                            locationResult.getLastLocation().getLatitude());
                    // Each update stores the new position and then calls fetchCurrentLocation,
                    // which asks for the last known location itself rather than reading this
                    // result.
                    currentLatLng = new LatLng(locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude());
                    CurrentLocationHolder.getInstance().setLatLng(currentLatLng);
                    fetchCurrentLocation();
                }
            }
        };

    }

    /**
     * Every caller here moves with force=true and a 500 ms duration.
     */
    public final void moveCamera(CameraUpdate update) {
        animateCameraUpdate(update, 500, true);
    }

    /**
     * Example: if a moveCamera animation is still running when a new fix arrives, forcedAnimating
     * is true, so the second move is dropped, not queued. With force=false, the request is also
     * dropped while cameraAnimating is set.
     */
    public final void animateCameraUpdate(CameraUpdate update, int duration, boolean force) {
        if (cameraAnimating && !force) {
            return;
        }
        if (googleMap != null) {
            if (forcedAnimating) {
                return;
            }
            // Both flags are set before the animation starts, and each callback below clears them,
            // whether the animation finishes or is cancelled.
            forcedAnimating = force;
            cameraAnimating = true;
            googleMap.animateCamera(update, duration, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {
                    cameraAnimating = false;
                    if (forcedAnimating) {
                        forcedAnimating = false;
                    }
                }

                @Override
                public void onFinish() {
                    cameraAnimating = false;
                    if (forcedAnimating) {
                        forcedAnimating = false;
                    }
                }
            });
        }
    }


    /**
     * Request a search for nearby places.
     */
    public final void searchNearbyMosques() {
        String key = context.getResources().getString(R.string.google_maps_key);
        // The radius is 3000 m around currentLatLng. The base URL goes through
        // ApiHostConfig.contentUrl before the coordinates and key are appended.
        String url = ApiHostConfig.contentUrl("https://maps.googleapis.com/maps/api/place/textsearch/json?query=Mosque&location=") + currentLatLng.latitude + "," + currentLatLng.longitude + "&radius=3000&key=" + key;
        // With no connection, no request is sent and the list keeps its previous results.
        if (NetworkUtils.isConnected()) {
            HttpRequest request = HttpClient.newGetRequest();
            request.url(url);
            ((GetRequest) request).build().enqueue(new JsonCallback() {
                @Override
                public void onSuccess(Object obj) {

                }

                @Override
                public void onFailure(int statusCode, String errorMsg) {
                    LogUtils.logDebug("nearby 异常：" + errorMsg);
                }

                @Override
                public void onResponse(String responseMsg, int statusCode, boolean fromCache) {
                    LogUtils.logDebug("nearby onResponse：" + responseMsg);
                    if (!DeviceUtils.isEmptyOrNull(responseMsg)) {
                        SearchMapResponse response = JsonUtils.fromJson(responseMsg, SearchMapResponse.class);
                        // An empty body, a failed parse or an empty result list leaves the map and
                        // the list as they were.
                        if (response != null && response.results != null && response.results.size() > 0) {
                            // Passing true skips the zoom-13 camera jump, because
                            // fetchCurrentLocation has already centred the camera.
                            showNearbyResults(true, response.results);
                        }
                    }

                }
            }, true);
        }
    }

    /**
     * Needs googleMap and currentLatLng to be set, since it uses both without checks. Here the
     * search callback calls it with true.
     */
    public void showNearbyResults(boolean distanceCheck, ArrayList<ResultItem> data) {
        // 移动摄像头到当前位置
        if (!distanceCheck) {
            // Jumps the camera straight to zoom 13 around the user, with no animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatLng.latitude, currentLatLng.longitude), 13.0f)); //放大地图
        }

        clusterManager = new ClusterManager<ResultItem>(context, googleMap);
        // Making the new manager the camera idle listener replaces any listener from an earlier
        // search.
        googleMap.setOnCameraIdleListener(clusterManager);

        clusterManager.getMarkerCollection().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View view = LayoutInflater.from(context).inflate(R.layout.custom_info_window, null);
                TextView textView = view.findViewById(R.id.textViewTitle);
                // Set the info window's title to the marker title
                String title = marker.getTitle() != null ? marker.getTitle() : "Cluster Item";
                // A marker without a title shows the fallback text "Cluster Item".
                textView.setText(title);

                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        clusterManager.getMarkerCollection().setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // 切换方法并将 Marker 传递过去
                onInfoWindowClicked(marker);
            }
        });

        // The items are added before the loop below fills in their distance fields.
        clusterManager.addItems(data);

        if (data != null && data.size() > 0) {
            for (ResultItem tempItem : data) {
                double tempDis = SphericalUtil.computeDistanceBetween(currentLatLng,
                        new LatLng(tempItem.geometry.location.lat, tempItem.geometry.location.lng));
                double tempDisKm = tempDis / 1000;
                tempItem.distance_km = DeviceUtils.formatDouble(tempDisKm);
                // Example: 2345 m becomes 2.345 km and is shown through formatDouble with "KM". A
                // distance of 850.7 m is truncated to "850m", and exactly 1000 m shows as "1000m".
                if (tempDis > 1000) {
                    tempItem.distanceStr = DeviceUtils.formatDouble(tempDisKm) + "KM";
                } else {
                    int dis = (int) tempDis;
                    tempItem.distanceStr = dis + "m";
                }
            }
        }
        // Replaces the whole list, so earlier results are dropped.
        resultAdapter.setList(data);
    }

    private void onInfoWindowClicked(Marker marker) {
        Toast.makeText(context, "Info window clicked.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is handled only here and returns early, so super never sees it.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                String message = "Place: " + place.getDisplayName() + ", " + place.getId();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                String errorMessage = status.getStatusMessage();
            }
            return;
        }
        // 默认处理
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates and drops the callback when the view goes away. fetchCurrentLocation also
        // checks viewDestroyed for fixes that are still pending.
        LocationHelper.getInstance().removeLocationUpdates();
        locationCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the same "nearby_mosque" module that onResume starts.
        PageTimer.getInstance().endModule("nearby_mosque");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("nearby_mosque");
        if (resetOnResume) {
            resetOnResume = false;
        }

        // Retries only when no fix has been accepted yet and the map is ready.
        if (lastLocation == null && hasMap()) {
            fetchCurrentLocation();
        }

        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker(this);
        }
        // Only fine location is checked, so a user holding coarse permission alone still sees the
        // Open GPS button.
        if (!permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            openGpsLayout.setVisibility(View.VISIBLE);
        } else {
            openGpsLayout.setVisibility(View.GONE);
        }
    }

}
