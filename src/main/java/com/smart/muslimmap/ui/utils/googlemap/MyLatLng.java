/*
 * Serializable latitude and longitude pair stored as doubles.
 */
package com.smart.muslimmap.ui.utils.googlemap;

import java.io.Serializable;

public class MyLatLng implements Serializable {

    public double lat;

    public double lng;
}
