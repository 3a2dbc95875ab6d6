/*
 * Gives a ConstraintLayout-rooted row layout typed handles to three ImageViews and two TextViews.
 * inflate() builds the views from its layout resource and passes the root to bind(). bind()
 * resolves five ids in a fixed order and returns a binding only when all are present; otherwise it
 * throws naming the first missing id.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.smart.religion.R;

public final class ImageTextRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Parameters arrive in the order bind() looks them up: iv_edit, iv_end_arrow, rightFlag,
     * tv_item_name, tv_item_num. The three ImageViews share a type, as do the two TextViews, so a
     * swapped pair compiles without error.
     */
    public ImageTextRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_doas_scene_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If rightFlag is missing, for example, the block breaks
        // with id equal to R.id.rightFlag and the two TextView ids are not searched.
        missingId: {
            id = R.id.iv_edit;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) break missingId;

            id = R.id.iv_end_arrow;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) break missingId;

            id = R.id.rightFlag;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) break missingId;

            id = R.id.tv_item_name;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) break missingId;

            id = R.id.tv_item_num;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) break missingId;

            // The root cast assumes a ConstraintLayout and throws ClassCastException for any other
            // root type, after all five lookups have passed.
            return new ImageTextRowBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                    imageThree, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
