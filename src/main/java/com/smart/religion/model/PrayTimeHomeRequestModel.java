package com.smart.religion.model;

import java.io.Serializable;

/**
 * Serializable set of public fields: a date, location names and codes, positionMode, and the calc,
 * adjusting and juristic method names.
 */
public class PrayTimeHomeRequestModel implements Serializable {
    public String date;
    public String city;
    public String province;
    public String cityCode;
    public int positionMode;
    public String prayCityId;
    public String countryCode;
    public String countryName;

    /**
     * Coordinates and timezone are kept as strings, not numbers.
     */
    public String longitude;
    public String latitude;
    public String timezone;
    public String calcMethod;
    public String adjustingMethod;
    public String juristicMethod;
}
