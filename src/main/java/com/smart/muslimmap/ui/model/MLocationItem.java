/*
 * Latitude and longitude as doubles, read by the getPosition methods of MuslimPlaceItem and
 * ResultItem.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;

public class MLocationItem implements Serializable {

    public double lat;

    public double lng;

}
