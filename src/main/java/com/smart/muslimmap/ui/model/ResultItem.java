/*
 * Serializable search result usable as a map cluster item, with its name serving as both title and
 * snippet. Unlike MuslimPlaceItem, it has no numeric distance and is not Comparable.
 */
package com.smart.muslimmap.ui.model;

import com.google.maps.android.clustering.ClusterItem;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public class ResultItem implements ClusterItem, Serializable {

    public String name;

    public String formatted_address;

    public String place_id;

    public GeometryItem geometry;

    public String distance_km;

    public String distanceStr;

    public String getDistanceStr() {
        return distanceStr;
    }

    @Override
    public LatLng getPosition() {
        // Null when geometry or location is absent, the same as in MuslimPlaceItem, so callers
        // must check before use.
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
}
