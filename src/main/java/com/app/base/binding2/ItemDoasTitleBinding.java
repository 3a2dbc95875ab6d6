/*
 * Wraps an inflated item_doas_title row and its one required title TextView. inflate always
 * inflates detached, adds the root to the parent itself when asked, then hands the view to bind.
 * bind looks up the title and fails at once if the layout lacks it, so a returned binding never
 * holds a null view.
 */
package com.app.base.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.religion.R;

/**
 * Binding for item_doas_title: the section title row of the duas type list.
 */
public final class ItemDoasTitleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvTitle;

    public ItemDoasTitleBinding(@NonNull View rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoasTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the item root rather than the parent, which
        // is the view bind needs. Attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.item_doas_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoasTitleBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        // A layout without tv_title gives an exception naming the ID's resource name, instead of a
        // binding with a null field.
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDoasTitleBinding(rootView, tvTitle);
    }
}
