/*
 * Serializable city record with names, codes, ids, a distance held as text, and coordinates as
 * doubles.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;

public class CityRecordItem implements Serializable{

    public String distance;

    public String cityName;

    public String provinceName;

    public String countryName;

    public String countryCode;

    public String prayCityId;

    public String placeId;

    public double lat;

    public double lng;

}
