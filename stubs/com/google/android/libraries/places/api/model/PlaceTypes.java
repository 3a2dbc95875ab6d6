// Stand-in for the Places SDK's PlaceTypes (Google's Places server is not reachable from this host): the type
// filter the app searches with.
package com.google.android.libraries.places.api.model;

public final class PlaceTypes {
    public static final String CITIES = "(cities)";
}
