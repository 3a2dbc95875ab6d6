/*
 * Serializable place record that serves as a map cluster item and sorts by its numeric distance
 * field. It also carries text distances and address fields.
 */
package com.smart.muslimmap.ui.model;

import com.google.maps.android.clustering.ClusterItem;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public class MuslimPlaceItem implements ClusterItem, Serializable, Comparable<MuslimPlaceItem> {

    public String name;

    public ArrayList<String> types;

    public String icon;

    public String vicinity;

    public String formatted_address;

    public String place_id;

    public String distance_km;

    public GeometryItem geometry;

    public double distance;

    public String distanceStr;

    public String getDistanceStr() {
        return distanceStr;
    }

    @Override
    public LatLng getPosition() {
        // Returns null when geometry or its location is missing, so anything that places items on
        // the map must handle a null position.
        if(geometry != null && geometry.location != null){
            return new LatLng(geometry.location.lat, geometry.location.lng);
        }
        return null;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return name;
    }

    @Override
    public int compareTo(MuslimPlaceItem other) {
        return Double.compare(this.distance,other.distance);
    }
}
