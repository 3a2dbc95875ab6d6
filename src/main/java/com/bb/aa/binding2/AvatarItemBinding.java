/*
 * Gives typed access to three child views of one inflated item layout: an ImageView, a
 * SimpleDraweeView and a TextView under a ConstraintLayout root. inflate() creates the view tree
 * and hands it to bind(). bind() looks up each child by id in a fixed order, stops at the first
 * one that is missing and throws with that id's resource name. Otherwise it builds the binding,
 * whose fields are final and set once.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

public final class AvatarItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final SimpleDraweeView avatar;

    public final ImageView image;

    public final TextView text;

    /**
     * The constructor takes image before the avatar view, matching bind(), even though the fields are
     * declared in the other order.
     */
    public AvatarItemBinding(ConstraintLayout rootView, ImageView image,
            SimpleDraweeView draweeView, TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.avatar = draweeView;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AvatarItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view, so the returned root is always the inflated view itself. Attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.layout_ramadan_detail_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarItemBinding bind(View rootView) {
        int id;
        // id always holds the id being looked up, so a break leaves it naming the first missing
        // view. For example, if doPlay returns null, the message names doPlay and img is never
        // searched.
        missingId: {
            id = R.id.doPlay;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img;
            SimpleDraweeView draweeView = rootView.findViewById(id);
            if (draweeView == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new AvatarItemBinding((ConstraintLayout) rootView, image, draweeView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
