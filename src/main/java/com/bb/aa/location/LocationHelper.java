/*
 * Wraps the fused location provider for one activity at a time and adds helpers for bearings,
 * coordinate formatting and reverse geocoding. A lazily created singleton holds the current
 * activity, its fused client, a ten-second high-accuracy request and the active callback.
 * ensureFusedClient rebuilds the client and request whenever a different activity arrives, and
 * both getLastLocation and requestLocationUpdates2 call it first. Updates start on the main thread
 * after a permission check and are stopped through the stored callback. Reverse geocoding runs in
 * a background task and writes city, district, province and country into LocationPrefs.
 */
package com.bb.aa.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bb.aa.compass.SuccessCallback;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ColorUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.Locale;

public class LocationHelper {

    public static LocationHelper instance;
    /**
     * The callback last passed to requestLocationUpdates2; it is unregistered from the client on
     * an activity switch and by removeLocationUpdates.
     */
    public LocationCallback locationCallback;
    /**
     * Rebuilt by createLocationRequest whenever ensureFusedClient switches activity or finds no
     * client yet.
     */
    public LocationRequest locationRequest;

    /**
     * Checks for null twice, the second time under the class lock, so two threads racing on the
     * first call end up sharing one instance.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static accessors that the Runnable posted in requestLocationUpdates2 uses to read this
     * helper's request and client when it runs.
     */
    public static LocationRequest getLocationRequest(LocationHelper helper) {
        return helper.locationRequest;
    }

    public static FusedLocationProviderClient getFusedClient(LocationHelper helper) {
        return helper.fusedClient;
    }

    /**
     * Replaces the stored request with a fresh one that polls every 10000 ms (10 s), no faster, at
     * high accuracy; an exception from any setter is swallowed, leaving the remaining settings at
     * their defaults.
     */
    public final void createLocationRequest() {
        locationRequest = LocationRequest.create();

        if (locationRequest == null) return;

        try {
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(10000L);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } catch (Exception ignored) {
        }
    }

    /**
     * The activity the current fused client was built for; ensureFusedClient compares against it
     * by reference.
     */
    public Activity activity;
    public FusedLocationProviderClient fusedClient;

    /**
     *  Get最近的地点
     *
     * @param activity  当前的Activity
     * @param onSuccessListener  成功之后的回调
     * @param onFailureListener  失败之后的回调
     */
    public void getLastLocation(FragmentActivity activity, OnSuccessListener<Location> onSuccessListener, OnFailureListener onFailureListener) {
        // Builds or reuses the client for this activity; if creating it failed, fusedClient stays
        // null and the failure listener gets a bare exception.
        ensureFusedClient(activity);

        if (fusedClient == null) {
            if (onFailureListener != null) {
                onFailureListener.onFailure(new Exception());
            }
            return;
        }
        // Either fine or coarse permission is enough; only when both are missing does the call
        // fail without touching the provider.
        if (ColorUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ColorUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            if (onFailureListener != null) {
                onFailureListener.onFailure(new Exception());
            }
            return;
        }

        // getLastLocation is called twice, so the success listener and the failure listener are
        // attached to two separate tasks.
        fusedClient.getLastLocation().addOnSuccessListener(onSuccessListener);
        fusedClient.getLastLocation().addOnFailureListener(onFailureListener);
    }

    /**
     * 发起地理位置请求
     *
     * @param activity 当前的Activity
     * @param locationCallback 请求成功后的回调
     */
    public void requestLocationUpdates2(Activity activity, LocationCallback locationCallback) {

        if(activity == null) return;

        // Runs before the new callback is stored, so on an activity switch it is the previous
        // callback that gets removed from the old client.
        ensureFusedClient(activity);

        this.locationCallback = locationCallback;

        // Null only if LocationRequest.create returned null, in which case nothing is requested.
        if ( locationRequest == null) return;

        // Posted to the main looper, so Looper.myLooper below is the main looper and updates are
        // delivered on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                // Without either permission the request is dropped silently; no callback is told.
                if(ColorUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ColorUtils.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) return;

                // The request and client are read through the accessors at run time, so a request
                // rebuilt between posting and running is the one used.
                if (activity != null && getLocationRequest(LocationHelper.this) != null) {
                    getFusedClient(LocationHelper.this).requestLocationUpdates(getLocationRequest(LocationHelper.this), locationCallback, Looper.myLooper());
                }
            }
        });
    }

    /**
     * Unregisters the stored callback from the current client and clears it; a second call with no
     * callback stored does nothing.
     */
    public void removeLocationUpdates() {
        if (locationCallback != null) {
            if (fusedClient != null && locationCallback != null) {
                fusedClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = null;
        }
    }

    /**
     * 判断指定的方向 对应的是东西南北中的哪个方向
     *
     * @param bearing 方向
     * @return 方向 如N，SW
     */
    public static String directionFromBearing(float bearing) {
        // Cardinal bands are 20 degrees wide around 0, 90, 180 and 270, and the diagonal bands
        // fill the 70 degrees between them; for example, 85 lies in [80,100) and gives E. Any
        // negative value passes bearing < 10 and anything from 350 up gives N, so only NaN falls
        // through to the empty string.
        if (bearing >= 350 || bearing < 10) {
            return "N";
        } else if (bearing >= 10 && bearing < 80) {
            return "NE";
        } else if (bearing >= 80 && bearing < 100) {
            return "E";
        } else if (bearing >= 100 && bearing < 170) {
            return "SE";
        } else if (bearing >= 170 && bearing < 190) {
            return "S";
        } else if (bearing >= 190 && bearing < 260) {
            return "SW";
        } else if (bearing >= 260 && bearing < 280) {
            return "W";
        } else if (bearing >= 280 && bearing < 350) {
            return "NW";
        }
        return "";
    }

    /**
     * 反地理编码
     *
     * @param context    context
     * @param latLng     位置
     * @param onComplete 回调
     */
    @SuppressLint("StaticFieldLeak")
    public void reverseGeocode(final Context context, final LatLng latLng, final SuccessCallback onComplete) {
        // Runs the Geocoder off the main thread; the string that doInBackground returns is never
        // passed on, because onComplete.onSuccess takes no arguments.
        new AsyncTask<String, String, String>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @SuppressLint("MissingPermission")
            @Override
            public String doInBackground(String... params) {
                Geocoder geoCoder = new Geocoder(context, Locale.getDefault());

                try {

                    // Asks for at most two matches but uses only the first; an empty or null list
                    // makes get(0) throw, and the catch returns an empty string without writing
                    // any preference.
                    List<Address> addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 2
                    );

                    LogUtils.logDebug("根据经纬度获取到的所有信息：" + JsonUtils.toJson(addresses));
                    Address obj = addresses.get(0);
                    LogUtils.logChunked("Location", "getLocationAddress: " + JsonUtils.toJson(obj));

                    // The city is the locality, or the admin area when isEmptyOrNull reports the
                    // locality missing; each stored field goes through nullToEmpty first.
                    LocationPrefs.setLocationCity(DeviceUtils.nullToEmpty(DeviceUtils.isEmptyOrNull(obj.getLocality()) ? obj.getAdminArea() : obj.getLocality()));
                    LocationPrefs.setLocationDistrict(DeviceUtils.nullToEmpty(obj.getSubLocality()));
                    LocationPrefs.setLocationProvince(DeviceUtils.nullToEmpty(obj.getAdminArea()));
                    LocationPrefs.setLocationCountry(DeviceUtils.nullToEmpty(obj.getCountryName()));
                    LocationPrefs.setLocationCountryCode(DeviceUtils.nullToEmpty(obj.getCountryCode()));

                    return DeviceUtils.nullToEmpty(obj.getAdminArea());
                } catch (Exception e) {
                    LogUtils.logDebug("Exception：" + e.getMessage());
                    return "";
                }
            }

            @Override
            public void onPostExecute(String address) {
                // Fires on the main thread after both the success path and the exception path, so
                // it signals completion, not a resolved address.
                if (onComplete != null) onComplete.onSuccess();
            }
        }.execute();
    }

    /**
     * With a different activity (compared by reference), any active callback is first unregistered
     * from the old client, then the request and client are rebuilt. With the same activity they
     * are rebuilt only while the client is still null. A null activity changes nothing. If
     * getFusedLocationProviderClient throws, the previous client, if any, is kept.
     */
    public void ensureFusedClient(Activity activity) {
        if (activity == null) return;

        if (this.activity != activity) {
            this.activity = activity;

            if (fusedClient != null && locationCallback != null) {
                fusedClient.removeLocationUpdates(locationCallback);
            }

            createLocationRequest();
            try {
                fusedClient = LocationServices.getFusedLocationProviderClient(activity);
            } catch (Exception ignored) {
            }

        } else if (fusedClient == null) {
            createLocationRequest();
            try {
                fusedClient = LocationServices.getFusedLocationProviderClient(activity);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * format a degree value into degree,minute,second string
     *
     * @param degree degree value
     * @return degree,minute,second string format
     */
    public static String formatDegreesMinutesSeconds(double degree) {
        // For example, 12.5 becomes {12, 30, 0} and prints as 12°30'0".
        int[] degreesMinutesSeconds = toDegreesMinutesSeconds(degree);

        return degreesMinutesSeconds[0] + "\u00B0" +
                degreesMinutesSeconds[1] + "\'" +
                degreesMinutesSeconds[2] + "\"";
    }

    /**
     * Convert from degrees to hours.
     */
    public static String formatHours(double degrees) {
        // Divides by 15 degrees per hour and truncates toward zero, then moves one hour away from
        // zero only when the dropped fraction is at least 0.63. For example, 100 gives 6.67 hours
        // and so 7, 95 gives 6.33 and so 6, and -100 gives -7.
        double hours = degrees / 15.0;

        /* Offset by 0.63 (37.8 minutes) */
        int hourInt = (int) hours;
        double diff = Math.abs(hours) - Math.abs(hourInt);
        if (diff >= 0.63) {
            hourInt = hourInt + (degrees > 0.0 ? 1 : -1);
        }

        return "" + hourInt;
    }

    /**
     * Splits the decimal text of the value at the point and multiplies the fractional part by 60
     * twice, truncating at each step. The sign stays on the degrees only, so -12.5 gives {-12, 30,
     * 0}.
     */
    public static int[] toDegreesMinutesSeconds(Double degrees) {
        int[] result = new int[3];
        String[] params = degrees.toString().split("[.]");
        int deg = Integer.parseInt(params[0]);
        double per = Double.parseDouble("0." + params[1]);

        result[0] = deg;
        String minOrg = Double.valueOf(per * 60).toString();
        String[] minArr = minOrg.split("[.]");
        int min = Integer.parseInt(minArr[0]);
        result[1] = min;

        per = Double.parseDouble("0." + minArr[1]);
        String secOrg = Double.valueOf(per * 60).toString();
        String[] secArr = secOrg.split("[.]");

        int sec = Integer.parseInt(secArr[0]);
        result[2] = sec;

        return result;
    }

    /**
     * Reads the accuracy entry of DICT_GEO_ACCURACY from the config cache. It falls back to 0.5
     * when the value is empty or fails to parse; for example, "abc" is swallowed by the catch, and
     * 0.5 is logged and returned.
     */
    public static float getGeoAccuracy(){
        String value = ConfigCache.getConfigValue("DICT_GEO_ACCURACY", "accuracy");
        float accuracy = 0.5F;
        try{
            if(!DeviceUtils.isEmptyOrNull(value)){
                accuracy = Float.parseFloat(value);
            }
        }catch (Exception e){}

        LogUtils.logDebug("定位偏差：" + accuracy);

        return accuracy;
    }
}
