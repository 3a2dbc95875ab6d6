/*
 * Binds the views of the image_card layout to typed final fields so callers avoid repeated
 * lookups. inflate builds the tree from R.layout.image_card and passes it to bind. bind finds each
 * required child by id in a fixed order and either returns a filled binding or throws, naming the
 * first id it could not find. The root handed to bind must be a ConstraintLayout, because bind
 * casts it once every lookup has passed.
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

import com.bb.aa.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View badge;

    public ImageCardBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage,
            @NonNull SimpleDraweeView imageIcon, @NonNull TextView tvCategory,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewShadow) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        // avatar holds the SimpleDraweeView found under R.id.iv_icon. In the same way, timeText,
        // subtitleText, titleText and badge hold the views under R.id.tv_category,
        // R.id.tvDescription, R.id.tvTitle and R.id.view_shadow.
        this.avatar = imageIcon;
        this.timeText = tvCategory;
        this.subtitleText = tvDescription;
        this.titleText = tvTitle;
        this.badge = viewShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree. With a null parent the inflater cannot build layout params for
        // the root, so the root's layout_ attributes are dropped until a parent assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params and attaching happens through addView below. When attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            SimpleDraweeView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            View viewShadow = rootView.findViewById(id);
            if (viewShadow == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root of another type
            // therefore throws ClassCastException instead of the missing-view error.
            return new ImageCardBinding((ConstraintLayout) rootView, contentLayout, coverImage,
                    imageIcon, tvCategory, tvDescription, tvTitle, viewShadow);
        }
        // id still holds the last id tried, which is the one that failed. For example, if
        // R.id.cover_image is absent, the lookups stop there and the message ends with that id's
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
