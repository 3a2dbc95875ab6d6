/*
 * Serializable wrapper holding one MyLatLng location, null until set.
 */
package com.smart.muslimmap.ui.utils.googlemap;

import java.io.Serializable;

public class Geometry implements Serializable {

    public MyLatLng location;

}
