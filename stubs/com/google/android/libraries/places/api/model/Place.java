// Stand-in for the Places SDK's Place (Google's Places server is not reachable from this host): a place that an
// autocomplete screen hands back in its result intent, read there by its id and name.
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

public abstract class Place implements Parcelable {
    public abstract String getId();

    public abstract String getDisplayName();
}
