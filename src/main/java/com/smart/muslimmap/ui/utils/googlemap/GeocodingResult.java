package com.smart.muslimmap.ui.utils.googlemap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One result of a geocoding lookup: the parts of its address and where it lies.
 */
public class GeocodingResult implements Serializable {

    public ArrayList<AddressComponentsItem> address_components;

    public Geometry geometry;
}
