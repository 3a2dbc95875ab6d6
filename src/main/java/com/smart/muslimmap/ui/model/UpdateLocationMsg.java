/*
 * Serializable message carrying a longitude and a latitude as doubles.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;

public class UpdateLocationMsg implements Serializable {

    public double lng;

    public double lat;
}
