package com.smart.muslimmap.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.placeadapter.MuslimPlaceAdapter;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.MuslimPlaceItem;

import java.util.List;

/**
 * The bottom sheet of the nearby map: it holds the list of places found (nearRecyclerView, whose
 * MuslimPlaceAdapter the map screen sets up) and shows the places it is given.
 */
public class BottomPlaceView extends LinearLayout {

    public BottomPlaceView(Context context) {
        super(context);
    }

    public BottomPlaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaceList(List<MuslimPlaceItem> places) {
        RecyclerView list = findViewById(R.id.nearRecyclerView);
        if (list != null && list.getAdapter() instanceof MuslimPlaceAdapter) {
            ((MuslimPlaceAdapter) list.getAdapter()).setList(places);
        }
    }
}
