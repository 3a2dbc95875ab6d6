// Stand-in for Play services' SupportMapFragment (Play services and Google's map tiles are not on this host):
// its view is a plain placeholder in the map type's colour, and getMapAsync hands over a GoogleMap that keeps
// what the app sets on it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        map.show(placeholder);
        return placeholder;
    }

    /** Calls back on the main thread, as a map that is ready does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
