/*
 * Stores the resolved location fields and a list of recent cities in PreferenceStore under fixed
 * keys. Setters pass values through nullToEmpty, and getters default to an empty string or false.
 * The city list is kept as one JSON string that is seeded from a bundled raw resource when nothing
 * is stored. Every load recomputes each entry's distance from the position held by
 * CurrentLocationHolder. Updates load the list, edit matching entries by placeId and save it,
 * trimming it to maxRecords.
 */
package com.bb.aa.location;

import android.content.Context;
import android.text.TextUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.google.maps.android.SphericalUtil;
import com.google.android.gms.maps.model.LatLng;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.CityRecordItem;
import java.util.ArrayList;
import java.util.List;
import com.app.core.prefs.PreferenceStore;



public class LocationPrefs{

    public final static String CITY_RECORDS = "CITY_RECORDS";
    private static final String MANUAL_SET_LOCATION = "MANUAL_SET_LOCATION";
    private static final String LOCATION_CITY_CODE = "LOCATION_CITY_CODE";
    private static final String LOCATION_CITY = "LOCATION_CITY";
    private static final String LOCATION_COUNTRY_CODE = "LOCATION_COUNTRY_CODE";
    private static final String LOCATION_COUNTRY = "LOCATION_COUNTRY";
    private static final String LOCATION_DISTRICT = "LOCATION_DISTRICT";
    private static final String LOCATION_PROVINCE = "LOCATION_PROVINCE";

    /**
     * 存储最多的历史位置数
     */
    public static int maxRecords = 15;

    /**
     * The stored value is cast to boolean, with false as the default, so a flag that was never set
     * reads as false.
     */
    public static boolean isManualLocation(){
        return (boolean) PreferenceStore.getInstance().get(MANUAL_SET_LOCATION, false);
    }

    public static void setManualLocation(boolean manual){
        PreferenceStore.getInstance().putBoolean(MANUAL_SET_LOCATION, manual);
    }

    public static String getLocationCityCode() {
        return PreferenceStore.getInstance().getString(LOCATION_CITY_CODE, "");
    }

    public static void setLocationCityCode(String cityCode) {
        PreferenceStore.getInstance().putString(LOCATION_CITY_CODE, DeviceUtils.nullToEmpty(cityCode));
    }

    public static String getLocationCity() {
        return PreferenceStore.getInstance().getString(LOCATION_CITY, "");
    }

    public static void setLocationCity(String city) {
        PreferenceStore.getInstance().putString(LOCATION_CITY, DeviceUtils.nullToEmpty(city));
    }

    public static String getLocationCountryCode() {
        return PreferenceStore.getInstance().getString(LOCATION_COUNTRY_CODE, "");
    }

    public static void setLocationCountryCode(String countryCode) {
        PreferenceStore.getInstance().putString(LOCATION_COUNTRY_CODE, DeviceUtils.nullToEmpty(countryCode));
    }

    public static String getLocationCountry() {
        return PreferenceStore.getInstance().getString(LOCATION_COUNTRY, "");
    }

    public static void setLocationCountry(String country) {
        PreferenceStore.getInstance().putString(LOCATION_COUNTRY, DeviceUtils.nullToEmpty(country));
    }

    public static String getLocationDistrict(){
        return PreferenceStore.getInstance().getString(LOCATION_DISTRICT, "");
    }

    public static void setLocationDistrict(String district){
        PreferenceStore.getInstance().putString(LOCATION_DISTRICT, DeviceUtils.nullToEmpty(district));
    }

    public static void setLocationProvince(String province){
        PreferenceStore.getInstance().putString(LOCATION_PROVINCE, DeviceUtils.nullToEmpty(province));
    }

    public static String getLocationProvince(){
        return PreferenceStore.getInstance().getString(LOCATION_PROVINCE, "");
    }

    /**
     * Returns null only when nothing is stored and the bundled resource reads as empty. Otherwise
     * it parses the list and fills in distances in place, without writing them back.
     */
    public static ArrayList<CityRecordItem> loadCityRecords(Context ctx){
        String records = PreferenceStore.getInstance().getString(CITY_RECORDS, "");

        if (DeviceUtils.isEmptyOrNull(records)) {
            // First load: the bundled JSON is copied into the store, so later loads and saves
            // start from it.
            String json = DeviceUtils.readStream(ctx.getResources().openRawResource(R.raw.five_cities));

            if(!DeviceUtils.isEmptyOrNull(json)){
                PreferenceStore.getInstance().putString(CITY_RECORDS, json);
                ArrayList<CityRecordItem> cities = JsonUtils.fromJsonList(json, CityRecordItem.class);
                updateDistances(cities);
                return cities;
            }

            return null;
        }else{
            ArrayList<CityRecordItem> cities = JsonUtils.fromJsonList(records, CityRecordItem.class);
            updateDistances(cities);
            return cities;
        }
    }

    /**
     * Does nothing when the list is null or empty, or when the current position is null or has a
     * zero latitude or longitude. Over 1000 m the distance is shown in km through formatDouble, so
     * 2345.6 m becomes formatDouble(2.3456) + " km". At 1000 m or less it is truncated to whole
     * metres, so 999.9 gives "999m".
     */
    public static void updateDistances(ArrayList<CityRecordItem> list){
        if(list != null && list.size() != 0){
            LatLng userLoc = CurrentLocationHolder.getInstance().getLatLng();
            if(userLoc != null && (userLoc.latitude != 0D) && (userLoc.longitude != 0D)){
                for (CityRecordItem one : list){
                    double distance = SphericalUtil.computeDistanceBetween(userLoc, new LatLng(one.lat, one.lng));

                    if(distance > 1000){
                        one.distance = DeviceUtils.formatDouble(distance/1000D) + " km";
                    }else{
                        one.distance = ((int)distance) + "m";
                    }
                }
            }
        }
    }


    /**
     * Never adds a city: each entry whose placeId matches the item's under TextUtils.equals (two
     * nulls count as equal) has all its fields overwritten. Nothing is saved when the item is null
     * or no list loads.
     */
    public static void updateCityRecord(Context ctx, CityRecordItem item){
        if(item == null) return;

        ArrayList<CityRecordItem> records = loadCityRecords(ctx);

        if(records == null || records.size() <= 0){
            return;
        }

        for (CityRecordItem one : records){
            if(TextUtils.equals(one.placeId, item.placeId)){
                one.placeId = item.placeId;
                one.cityName = item.cityName;
                one.countryName = item.countryName;
                one.lat = item.lat;
                one.lng = item.lng;
                one.prayCityId = item.prayCityId;
                one.distance = item.distance;
                one.countryCode = item.countryCode;
                one.provinceName = item.provinceName;
            }
        }

        // Writes the whole list back, including the distances that loadCityRecords filled in for
        // entries that did not match.
        saveCityRecords(records);
    }

    /**
     * Keeps only the first maxRecords entries; for example, 20 entries with maxRecords at 15
     * stores items 0 to 14. A null or empty list stores an empty string, which makes the next load
     * reseed from the bundled resource.
     */
    public static void saveCityRecords(List<CityRecordItem> records){
        if(records != null && records.size() > 0){
            ArrayList<CityRecordItem> toSave = new ArrayList<>();

            if(records.size() > maxRecords){
                toSave.addAll(records.subList(0, maxRecords));
            }else{
                toSave.addAll(records);
            }

            PreferenceStore.getInstance().putString(CITY_RECORDS, JsonUtils.toJson(toSave));
        }else{
            PreferenceStore.getInstance().putString(CITY_RECORDS, "");
        }
    }

}
