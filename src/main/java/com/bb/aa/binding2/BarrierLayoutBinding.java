/*
 * Binds the views of one footer layout whose root is a FrameLayout. inflate() builds the tree, and
 * bind() looks up six children by id and throws on the first missing one. Only four of those six
 * are kept in fields. The ImageView and the Barrier must exist for bind() to succeed, but the
 * constructor receives them and drops them.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.smart.religion.R;

public final class BarrierLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final View divider;

    public final ConstraintLayout layout;

    public final TextView textViewOne;

    public final TextView textViewTwo;

    /**
     * Takes seven views in bind()'s lookup order. image and middle are accepted only so the
     * arguments line up, and they are not stored.
     */
    public BarrierLayoutBinding(FrameLayout rootView, ConstraintLayout layout, ImageView image,
            Barrier middle,
            View divider, TextView textOne, TextView textTwo) {
        this.rootView = rootView;
        this.layout = layout;
        this.divider = divider;
        this.textViewOne = textOne;
        this.textViewTwo = textTwo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static BarrierLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only provides layout parameters here. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.listitem_home_footer_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BarrierLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_share_footer;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lin_content;
            Barrier middle = rootView.findViewById(id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.lin_dev;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.tv_share_btn;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a FrameLayout. A different root type throws
            // ClassCastException here, after every child lookup has already passed.
            return new BarrierLayoutBinding((FrameLayout) rootView, cl, image, middle, divider,
                    textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
