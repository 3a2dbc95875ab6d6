package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.smart.religion.R;

/**
 * Binding whose root is a ConstraintLayout that is also exposed as layout.
 */
public final class OverlayLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    public final ImageView image;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    /**
     * Parameter names do not match the fields they fill. textFive goes to textOne and textOne
     * goes to textTwo, so keep this mapping in step with bind().
     */
    public OverlayLayoutBinding(ConstraintLayout rootView, ConstraintLayout overlayLayout,
            ImageView imageFour,
            TextView textFive, TextView textOne, TextView textThree) {
        this.rootView = rootView;
        this.layout = overlayLayout;
        this.image = imageFour;
        this.textOne = textFive;
        this.textTwo = textOne;
        this.textThree = textThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OverlayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout root is returned. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_islamic_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OverlayLayoutBinding bind(View rootView) {
        // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout overlayLayout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.img_cal_time;
            ImageView imageFour = rootView.findViewById(id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.txt_event_name;
            TextView textFive = rootView.findViewById(id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.txt_event_time;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.txt_real_time;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            // The same root object is passed twice, so rootView and layout always refer to
            // one view.
            return new OverlayLayoutBinding(overlayLayout, overlayLayout, imageFour, textFive,
                    textOne, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
