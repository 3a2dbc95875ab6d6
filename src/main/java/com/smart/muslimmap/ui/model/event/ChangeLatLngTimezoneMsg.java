/*
 * Message carrying coordinates and a timezone as strings, plus a reGetCityData flag.
 */
package com.smart.muslimmap.ui.model.event;

import java.io.Serializable;

public class ChangeLatLngTimezoneMsg implements Serializable {

    public String lng;

    public String lat;

    public String timezone;

    public boolean reGetCityData;

}
