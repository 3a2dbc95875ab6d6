/*
 * Lets the user choose the location for prayer data in three ways: typing a city name, tapping a
 * saved recent city, or using the device's current location after a fine-location permission
 * check. Typed text queries Places autocomplete for cities, either after a 2-second pause or when
 * the search key is pressed. A tapped prediction is geocoded by place id over Volley, its
 * coordinates and address parts go into LocationPrefs, and a create-city request is sent through
 * HomeViewModel; the observed result then saves the city at the front of the recent list. Each
 * successful path stores the coordinates in CurrentLocationHolder, clears prayer corrections,
 * posts a ChangeLatLngTimezoneMsg, sets the HomeFragment and PrayFragment refresh flags, enqueues
 * the clear work and closes the page. The latitude, longitude and placeId fields carry the chosen
 * place between these asynchronous steps.
 */
package com.smart.religion.ui.fragment.me;

import android.Manifest;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bb.aa.adapter2.CityRecordAdapter;
import com.bb.aa.adapter2.PlacesAdapter;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.compass.SuccessCallback;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.handler.WebBridgeHost;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonObjectRequest;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.listener.ItemClickListener;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.LocationHelper;
import com.bb.aa.location.LocationPrefs;
import com.app.util.PermissionDialogHelper;
import com.app.util.PrayerManager;
import com.bb.aa.network.NetworkState;
import com.app.core.permission.PermissionChecker;
import com.app.core.permission.PermissionResult;
import com.common.core.util.ClickUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.KeyboardUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.RotationUtils;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.viewmodel.HomeViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.smart.muslimmap.ui.model.CityRecordItem;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.muslimmap.ui.utils.googlemap.AddressComponentsItem;
import com.smart.muslimmap.ui.utils.googlemap.GeocodingResult;
import com.smart.muslimmap.ui.utils.googlemap.MyLatLng;
import com.smart.religion.R;
import com.smart.religion.model.CreateCityRequestModel;
import com.smart.religion.model.event.RefreshHomeData;
import com.smart.religion.tools.net.ErrorCodeThrowable;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.home.HomeFragment;
import com.smart.religion.ui.fragment.pray.PrayFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bb.aa.urlpicker.ApiHostConfig;

public class ChangeCityFragment extends BaseFragment {
    private static final String TAG = "ChangeCityFragment";

    @BindView(R.id.card_view)
    public LinearLayout cardView;

    @BindView(R.id.city_edi)
    public EditText cityEdi;

    @BindView(R.id.left_icon)
    public ImageView leftIcon;

    @BindView(R.id.loading_flag)
    public ImageView loadingFlag;

    @BindView(R.id.do_locate)
    public LinearLayout doLocate;

    @BindView(R.id.record_card_view)
    public LinearLayout recordCardView;

    @BindView(R.id.record_recyclerview)
    public RecyclerView recordRecyclerView;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Obtained in initView. Its create-city state is observed there, and its createCity is called
     * by both the recent-record path and the geocode path.
     */
    public HomeViewModel viewModel;
    /**
     * Created on the first autocomplete query and reused for every later query on this page.
     */
    public AutocompleteSessionToken sessionToken;
    public PlacesClient placesClient;
    public PlacesAdapter autocompleteAdapter;
    /**
     * Created in fetchPredictions. fetchPlaceDetails is reached only from a prediction tap, and a
     * prediction can only appear after fetchPredictions has created this queue. It is stopped and
     * released in onDestroy.
     */
    public RequestQueue requestQueue;
    public CityRecordAdapter recordAdapter;
    /**
     * Coordinates of the city being chosen. They are set from a record or from the geocode result,
     * and applyCity reads them once the create-city request ends.
     */
    public double latitude;
    public double longitude;
    /**
     * Place id of the city being chosen. It is set by fetchPlaceDetails or selectRecordCity, and
     * applyCity uses it as the location city code and as the key of the recent record.
     */
    public String placeId = "";

    // 防抖 Debouncer
    public WebBridgeHost debouncer = new WebBridgeHost();
    /**
     * The delayed task reads this field when it runs, so the query it sends is the latest text,
     * not the text present when the task was scheduled.
     */
    public String searchQuery;   // 待发起查询的文本（每次 afterTextChanged 更新）

    /**
     * Passed to applyCity by saveSelectedCity.
     */
    public String cityCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_city;
    }

    @Override
    public void initView() {
        super.initView();
        // Initialisation happens only once per process; createClient below needs Places to be
        // initialised already.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getResources().getString(R.string.google_map_key));
        }
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        placesClient = Places.createClient(getContext());

        // The search key sends the latest text at once, without waiting for the debounce. For any
        // other action, or with empty text, it returns false so the default handling still runs.
        cityEdi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                cityEdi.setFocusable(true);
                cityEdi.setFocusableInTouchMode(true);
                cityEdi.requestFocus();
                cityEdi.findFocus();
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!DeviceUtils.isEmptyOrNull(searchQuery)) {
                        handled = true;
                        fetchPredictions(searchQuery);
                    }
                }
                return handled;
            }
        });

        // 实时监听输入，对待查询文本做防抖，2 s 无继续输入才触发查询
        cityEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchQuery = s.toString();
                LogUtils.log("places 待查询数据：" + searchQuery);
                // For non-empty text, any pending task is dropped and a new one scheduled. For
                // example, typing "Cai", pausing 1 s, then typing "ro" sends a single query for
                // "Cairo", 2 s after the last key.
                if (!DeviceUtils.isEmptyOrNull(searchQuery)) {
                    debouncer.removeCallbacksAndMessages(null);   // 强制清除上一个还在队列里的任务

                    // 重新调度新任务，2 s 后执行
                    debouncer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view may have been destroyed during the 2-second wait, so the
                            // task returns without touching any views.
                            if (viewDestroyed) return;
                            fetchPredictions(searchQuery);
                        }
                    }, 2000);
                } else {
                    // Pending tasks are not removed here, so one already scheduled still runs with
                    // the now-empty text. onPredictionsResult discards its result while the box
                    // stays empty.
                    cardView.setVisibility(View.GONE);
                }
            }
        });

        // 城市创建请求的状态回调
        viewModel.getCreateCityState().observe(this, this::onStatusChanged);

        setupRecordList();
        setupPredictionList();

        // Focus and keyboard are requested 300 ms after setup. The checks skip this if the view
        // was destroyed or the field released in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed) return;

                if (cityEdi != null) {
                    cityEdi.requestFocus();
                    KeyboardUtils.showKeyboard(cityEdi, context);
                }
            }
        }, 300);
    }

    @OnClick({R.id.leftIcon, R.id.doLocate})
    public void OnClick(View source) {
        if (ClickUtils.isFastClick()) return;

        switch (source.getId()) {
            case R.id.leftIcon:
                KeyboardUtils.hideKeyboard(cityEdi, getLifecycleActivity());
                closePage();
                break;
            case R.id.doLocate:
                checkLocationPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Applies a saved recent city. If the record has no pray city id, a create-city request is
     * built from the record's stored fields and placeId, and onStatusChanged finishes the work
     * through applyCity. If it has an id, the city is applied right here with no network call.
     */
    public final void selectRecordCity(CityRecordItem item) {
        LocationPrefs.setManualLocation(true);

        // Stored in fields because applyCity reads them later on the create-city path.
        latitude = item.lat;
        longitude = item.lng;
        if (DeviceUtils.isEmptyOrNull(item.prayCityId)) {
            showLoading();
            placeId = item.placeId;

            CreateCityRequestModel cityRequestModel = new CreateCityRequestModel();
            cityRequestModel.latitude = "" + latitude;
            cityRequestModel.longitude = "" + longitude;
            cityRequestModel.countryCode = DeviceUtils.nullToEmpty(item.countryCode);
            cityRequestModel.countryName = DeviceUtils.nullToEmpty(item.countryName);
            cityRequestModel.province = DeviceUtils.nullToEmpty(item.provinceName);
            cityRequestModel.cityCode = placeId;
            cityRequestModel.city = DeviceUtils.nullToEmpty(item.cityName);
            cityRequestModel.district = "";
            cityRequestModel.positionMode = "1";

            viewModel.createCity(cityRequestModel);
        } else {
            // Direct path: the stored id becomes the current city id, then the same broadcast and
            // refresh steps as applyCity run, without rewriting the recent list.
            PrayerManager.getInstance().saveCityId(DeviceUtils.nullToEmpty(item.prayCityId));
            CurrentLocationHolder.getInstance().setLatLng(new LatLng(latitude, longitude));

            PrayerManager.getInstance().saveCorrections(null);

            ChangeLatLngTimezoneMsg timezoneMsg = new ChangeLatLngTimezoneMsg();
            timezoneMsg.lat = "" + item.lat;
            timezoneMsg.lng = "" + item.lng;
            timezoneMsg.reGetCityData = false;
            EventBus.getDefault().post(timezoneMsg);
            HomeFragment.forceHomeRefresh = true;
            PrayFragment.forceRefresh = true;
            EventBus.getDefault().post(new RefreshHomeData());
            PrayerManager.getInstance().enqueueClearWork(context);

            closePage();
        }
    }

    /**
     * Commits the place held in placeId, latitude and longitude. It saves the place as the manual
     * location, moves it to the head of the recent-city list, logs its name and broadcasts the
     * change. The record's names come from LocationPrefs, which the geocode or record path filled
     * in earlier.
     */
    public final void applyCity(String city) {
        LocationPrefs.setManualLocation(true);

        LocationPrefs.setLocationCityCode(placeId);
        CurrentLocationHolder.getInstance().setLatLng(new LatLng(latitude, longitude));

        ArrayList<CityRecordItem> cityRecordItems = LocationPrefs.loadCityRecords(context);
        if (cityRecordItems == null || cityRecordItems.size() == 0) {
            cityRecordItems = new ArrayList<>();
        } else {
            // Only the first record with the same place id is removed, so the city appears once.
            // The break right after remove ends the for-each before the list is iterated again,
            // which avoids a ConcurrentModificationException.
            for (CityRecordItem item : cityRecordItems) {
                if (item.placeId.equals(placeId)) {
                    cityRecordItems.remove(item);
                    break;
                }
            }
        }

        CityRecordItem recordItem = new CityRecordItem();
        recordItem.placeId = placeId;
        recordItem.cityName = LocationPrefs.getLocationCity();
        recordItem.countryName = LocationPrefs.getLocationCountry();
        recordItem.countryCode = LocationPrefs.getLocationCountryCode();
        recordItem.provinceName = LocationPrefs.getLocationProvince();
        recordItem.lat = latitude;
        recordItem.lng = longitude;
        recordItem.prayCityId = PrayerManager.getInstance().getCityId();
        // Newest first: a list [A, B, C] with B chosen becomes [B, A, C].
        cityRecordItems.add(0, recordItem);
        LocationPrefs.saveCityRecords(cityRecordItems);

        EventLogKt.logWithBlock(10040, bundle -> {
            bundle.putString("city", DeviceUtils.nullToEmpty(recordItem.cityName));
        });

        PrayerManager.getInstance().saveCorrections(null);

        ChangeLatLngTimezoneMsg timezoneMsg = new ChangeLatLngTimezoneMsg();
        timezoneMsg.lat = "" + recordItem.lat;
        timezoneMsg.lng = "" + recordItem.lng;
        timezoneMsg.reGetCityData = false;
        EventBus.getDefault().post(timezoneMsg);
        PrayFragment.forceRefresh = true;
        HomeFragment.forceHomeRefresh = true;
        EventBus.getDefault().post(new RefreshHomeData());
        PrayerManager.getInstance().enqueueClearWork(context);

        // Ends the loading shown by selectRecordCity or fetchPlaceDetails before the page closes.
        hideLoading();
        closePage();
    }

    /**
     * Shows a spinning loader and asks Places for city-type predictions of the query. Results go
     * to onPredictionsResult and failures to onPlaceFetchError, and both stop the loader. Does
     * nothing once the view is gone.
     */
    public final void fetchPredictions(String query) {
        if (viewDestroyed || loadingFlag == null) return;

        loadingFlag.setVisibility(View.VISIBLE);
        RotationUtils.rotate(loadingFlag, 1000);

        if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance();
        }
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }

        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setTypesFilter(Collections.singletonList(PlaceTypes.CITIES))
                .setSessionToken(sessionToken)
                .setQuery(query)
                .build();

        placesClient.findAutocompletePredictions(request).addOnSuccessListener(response -> {
            onPredictionsResult(response);
        }).addOnFailureListener(this::onPlaceFetchError);
    }

    @Override
    public void onDestroy() {
        // The queue exists only if a query has run; it is stopped and released along with the
        // fragment.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Shows saved recent cities in a 3-column grid. A tap copies the record's names into
     * LocationPrefs, updates its stored record and hands it to selectRecordCity.
     */
    public final void setupRecordList() {
        ArrayList<CityRecordItem> recordItems = LocationPrefs.loadCityRecords(context);

        // 3 列网格布局
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recordRecyclerView.setLayoutManager(layoutManager);

        recordAdapter = new CityRecordAdapter();
        recordAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                KeyboardUtils.hideKeyboard(cityEdi, getLifecycleActivity());
                CityRecordItem item = recordAdapter.getData().get(position);

                EventLogKt.logWithBlock(10039, bundle -> {
                    bundle.putString("city", DeviceUtils.nullToEmpty(item.cityName));
                });

                LocationPrefs.setLocationCity(DeviceUtils.nullToEmpty(item.cityName));
                LocationPrefs.setLocationCountry(DeviceUtils.nullToEmpty(item.countryName));
                LocationPrefs.setLocationCountryCode(DeviceUtils.nullToEmpty(item.countryCode));
                LocationPrefs.setLocationProvince(DeviceUtils.nullToEmpty(item.provinceName));
                LocationPrefs.updateCityRecord(context, item);

                selectRecordCity(item);
            }
        });
        recordRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setList(recordItems);

        // A null list and an empty list from the store both hide the recent-cities card.
        if (recordItems == null || recordItems.size() == 0) {
            recordCardView.setVisibility(View.GONE);
        } else {
            recordCardView.setVisibility(View.VISIBLE);
            LogUtils.log("历史搜索数据：" + JsonUtils.toJson(recordItems));
        }
    }

    /**
     * Vertical list of autocomplete predictions. A tap geocodes the prediction's place id and
     * passes its primary text along as the city name.
     */
    public final void setupPredictionList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        autocompleteAdapter = new PlacesAdapter();
        autocompleteAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AutocompletePrediction prediction = autocompleteAdapter.getItem(position);
                LogUtils.log("places fulltext:" + prediction.getFullText(null));
                fetchPlaceDetails(prediction.getPlaceId(), prediction.getPrimaryText(null).toString());
            }
        });
        recyclerView.setAdapter(autocompleteAdapter);
    }

    /**
     * Resolves a place id to coordinates and address parts through the Geocoding web service. The
     * placeId field is set first so applyCity later records the same id. The URL template passes
     * through ApiHostConfig.contentUrl before the place id and key are filled in, and the key is
     * masked in the log.
     */
    public final void fetchPlaceDetails(String placeId, String city) {
        this.placeId = placeId;
        showLoading();
        String apiKey = getContext().getResources().getString(R.string.google_map_key);
        String requestAddress = String.format(ApiHostConfig.contentUrl("https://maps.googleapis.com/maps/api/geocode/json?place_id=%s&key=%s"),
                placeId,
                apiKey);
        LogUtils.log("请求地址：" + requestAddress.replace(apiKey, "***"));

        // Method 0 is GET in Volley. Success goes to onGeocodeResponse with the city name and
        // place id; failure goes to onGeocodeError.
        JsonObjectRequest request = new JsonObjectRequest(0, requestAddress, null,
                response -> {
                    onGeocodeResponse(city, placeId, response);
                }, error -> {
            onGeocodeError(error);
        });
        requestQueue.add(request);
    }

    /**
     * RUNNING is ignored and SUCCESS applies the city. FAILED also applies the city when the error
     * code is 208000; otherwise it only hides the loader. Any other status does nothing.
     */
    private void onStatusChanged(NetworkState state) {
        if (state.getStatus().equals(Status.RUNNING)) {
            return;
        }

        if (state.getStatus().equals(Status.SUCCESS)) {
            saveSelectedCity();
        } else if (state.getStatus().equals(Status.FAILED)) {
            // The cast has no instanceof check, so a FAILED state must carry either an
            // ErrorCodeThrowable or null.
            ErrorCodeThrowable throwable = (ErrorCodeThrowable) state.getThrowable();
            if (throwable != null && throwable.code == 208000) {
                saveSelectedCity();
            } else {
                hideLoading();
            }
        }
    }

    public final void saveSelectedCity() {
        applyCity(cityCode);
    }

    /**
     * If granted, logs and starts locating at once. If denied with no rationale to show, offers
     * the system settings dialog and ignores any exception from showing it. A denial that still
     * allows a rationale does nothing.
     */
    private void onPermissionResult(PermissionResult result) throws Throwable {
        if (result.granted) {
            // 允许
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventLogKt.logWithBlock(101001, bundle -> {
                    bundle.putString("type", "1");
                    bundle.putString("class", "2");
                });
                requestCurrentLocation();
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            // 拒绝
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            }
        } else {
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    PermissionDialogHelper.showOsSettingsDialog(requireActivity(), getChildFragmentManager());
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Locates directly when fine location is already granted; otherwise it logs and requests the
     * permission, and the flow continues in onPermissionResult.
     */
    public final void checkLocationPermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        boolean isGrant = permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!isGrant) {
            EventLogKt.logEvent(101002);
            permissionChecker.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onPermissionResult);
        } else {
            requestCurrentLocation();
        }
    }

    /**
     * Uses the last known device location; a null location only hides the loader. Given a
     * location, it turns off manual mode, stores the point as both current and camera position,
     * clears the city code and reverse-geocodes it. The page closes only when that reverse geocode
     * reports success.
     */
    public final void requestCurrentLocation() {
        showLoading();
        LocationHelper.getInstance().getLastLocation(getLifecycleActivity(),
                new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (viewDestroyed) return;
                        if (location != null) {
                            LocationPrefs.setManualLocation(false);
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            CurrentLocationHolder.getInstance().setLatLng(latLng);
                            CurrentLocationHolder.getInstance().setCameraLatLng(latLng);
                            LocationPrefs.setLocationCityCode("");
                            LogUtils.log("places 获取定位成功");

                            LogUtils.log("LocateHelper.getInstance().getLocationName");
                            LocationHelper.getInstance().reverseGeocode(context, latLng,
                                    new SuccessCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // Unlike the picked-city paths, no RefreshHomeData
                                            // event is posted here; the change is signalled by the
                                            // timezone message and the two refresh flags.
                                            PrayerManager.getInstance().saveCorrections(null);

                                            ChangeLatLngTimezoneMsg timezoneMsg = new ChangeLatLngTimezoneMsg();
                                            timezoneMsg.lat = "" + latLng.latitude;
                                            timezoneMsg.lng = "" + latLng.longitude;
                                            timezoneMsg.reGetCityData = false;
                                            EventBus.getDefault().post(timezoneMsg);
                                            HomeFragment.forceHomeRefresh = true;
                                            PrayFragment.forceRefresh = true;
                                            PrayerManager.getInstance().enqueueClearWork(context);

                                            hideLoading();
                                            closePage();
                                        }
                                    });
                        } else {
                            hideLoading();
                        }
                    }
                }, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        hideLoading();
                        EventLogKt.logEvent(10018);
                        LogUtils.log("定位失败：" + e.getMessage());
                    }
                });
    }

    /**
     * Stops the loader and shows predictions unless the box was emptied meanwhile, so a late
     * result cannot reopen a card the user has cleared.
     */
    private void onPredictionsResult(FindAutocompletePredictionsResponse response) {
        if (viewDestroyed || loadingFlag == null || cityEdi == null) return;

        loadingFlag.setVisibility(View.GONE);
        RotationUtils.cancelAnimation(loadingFlag);

        if (DeviceUtils.isEmptyOrNull(cityEdi.getText().toString().trim())) {
            return;
        }

        showPredictions(response.getAutocompletePredictions());
    }

    /**
     * Only stops the loader and logs the status code of an ApiException; the card keeps whatever
     * it was showing.
     */
    private void onPlaceFetchError(Exception e) {
        if (viewDestroyed || loadingFlag == null) return;

        loadingFlag.setVisibility(View.GONE);
        RotationUtils.cancelAnimation(loadingFlag);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            LogUtils.log("Place not found: " + apiException.getStatusCode());
        }
    }

    /**
     * Null or empty results leave the card and the previous list as they were.
     */
    public final void showPredictions(List<AutocompletePrediction> predictions) {
        if (predictions == null || predictions.size() == 0) return;
        cardView.setVisibility(View.VISIBLE);
        autocompleteAdapter.setList(predictions);
        LogUtils.log("搜索结果：" + JsonUtils.toJson(predictions));
    }

    /**
     * Uses the first geocoding result. Its geometry gives latitude and longitude, and its address
     * components give the province (administrative_area_level_1) and the country long name and
     * short code, all written to LocationPrefs. A create-city request is then sent with these
     * values and an empty district. No results, an unparsable first result or malformed JSON show
     * an error toast and hide the loader.
     */
    private void onGeocodeResponse(String city, String cityCode, JSONObject response) {
        if (viewDestroyed) return;
        try {
            LogUtils.log("所有数据：" + response.toString());
            JSONArray results = response.getJSONArray("results");
            if (results.length() == 0) {
                hideLoading();
                ToastUtils.show(context.getResources().getString(R.string.location_city_error));
                LogUtils.logWithTag(TAG, "No results from geocoding request.");
                return;
            }

            GeocodingResult geocodingResult = JsonUtils.fromJson(results.getString(0), GeocodingResult.class);
            LogUtils.log("places 根据placeId获取到的信息：" + JsonUtils.toJson(geocodingResult));

            if (geocodingResult == null) {
                ToastUtils.show(context.getResources().getString(R.string.location_city_error));
                hideLoading();
                return;
            }

            MyLatLng latLng = geocodingResult.geometry.location;
            latitude = latLng.lat;
            longitude = latLng.lng;

            // The previous place's details are cleared first, so a result without a province or
            // country leaves those fields empty instead of stale.
            LocationPrefs.setLocationCity(city);
            LocationPrefs.setLocationDistrict("");
            LocationPrefs.setLocationProvince("");
            LocationPrefs.setLocationCountry("");
            LocationPrefs.setLocationCountryCode("");

            ArrayList<AddressComponentsItem> componentsItems = geocodingResult.address_components;
            String countryName = "";
            String countryCode = "";
            String provinceName = "";
            if (componentsItems != null && componentsItems.size() > 0) {
                for (AddressComponentsItem item : geocodingResult.address_components) {
                    String[] types = item.types;
                    if (types == null || types.length <= 0) {
                        continue;
                    }
                    // One component can list several types. For example, a component typed
                    // [country, political] sets the country name from long_name and the code from
                    // short_name.
                    for (String type : types) {
                        if (type.equals("administrative_area_level_1")) {
                            provinceName = DeviceUtils.nullToEmpty(item.long_name);
                            LocationPrefs.setLocationProvince(provinceName);
                        } else if (type.equals("country")) {
                            countryName = DeviceUtils.nullToEmpty(item.long_name);
                            LocationPrefs.setLocationCountry(countryName);
                            countryCode = DeviceUtils.nullToEmpty(item.short_name);
                            LocationPrefs.setLocationCountryCode(countryCode);
                        }
                    }
                }
            }

            CreateCityRequestModel cityRequestModel = new CreateCityRequestModel();
            cityRequestModel.latitude = "" + latitude;
            cityRequestModel.longitude = "" + longitude;
            cityRequestModel.countryCode = countryCode;
            cityRequestModel.countryName = countryName;
            cityRequestModel.province = provinceName;
            // cityCode here is the place id passed in from fetchPlaceDetails, not the field of the
            // same name.
            cityRequestModel.cityCode = cityCode;
            cityRequestModel.city = city;
            cityRequestModel.district = "";
            cityRequestModel.positionMode = "1";

            viewModel.createCity(cityRequestModel);
        } catch (JSONException e) {
            hideLoading();
            LogUtils.log("Exception:" + e.getMessage());
            ToastUtils.show(context.getResources().getString(R.string.location_city_error));
        }
    }

    /**
     * Network or HTTP failure hides the loader and shows the same city error toast used for an
     * empty result.
     */
    private void onGeocodeError(VolleyError error) {
        LogUtils.logWithTag(TAG, "Request failed");
        hideLoading();
        ToastUtils.show(context.getResources().getString(R.string.location_city_error));
    }
}
