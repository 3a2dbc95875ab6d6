/*
 * Serializable request body for creating a city, carrying place names, codes, district,
 * coordinates and a position mode.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class CreateCityRequestModel implements Serializable {

    public String city;

    public String province;

    /**
     * 国家名称
     */
    public String countryName;

    /**
     * 国家编码
     */
    public String countryCode;

    /**
     * 城市编码
     */
    public String cityCode;

    public String district;

    /**
     * Latitude and longitude are kept as strings, not numbers.
     */
    public String latitude;

    public String longitude;

    public String positionMode;
}
