/*
 * Wraps an inflated item_doas_types card and its eight required child views. inflate inflates
 * detached, optionally adds the root to the parent, then delegates to bind. bind looks the views
 * up one by one and builds the binding only when every one is found. Otherwise it throws, naming
 * the first ID it could not find.
 */
package com.app.base.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

/**
 * Binding for item_doas_types: one duas scene card (icon, name, count, read mark, add button).
 */
public final class ItemDoasTypesBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final View btnAdd;
    @NonNull
    public final Group gpTypeInfo;
    @NonNull
    public final ImageView ivMineTag;
    @NonNull
    public final ImageView ivTypeHasRead;
    @NonNull
    public final View layout;
    @NonNull
    public final TextView tvTypeDes;
    @NonNull
    public final TextView tvTypeName;

    public ItemDoasTypesBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar, @NonNull View btnAdd,
            @NonNull Group gpTypeInfo, @NonNull ImageView ivMineTag, @NonNull ImageView ivTypeHasRead,
            @NonNull View layout, @NonNull TextView tvTypeDes, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAdd = btnAdd;
        this.gpTypeInfo = gpTypeInfo;
        this.ivMineTag = ivMineTag;
        this.ivTypeHasRead = ivTypeHasRead;
        this.layout = layout;
        this.tvTypeDes = tvTypeDes;
        this.tvTypeName = tvTypeName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoasTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, inflate returns the card's root instead of the parent, so
        // bind searches the right view. The optional attach follows separately.
        View root = inflater.inflate(R.layout.item_doas_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoasTypesBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID about to be searched, so after a break it names
        // the view that was not found. For example, if avatar and btn_add exist but gp_type_info
        // does not, the block is left with id equal to R.id.gp_type_info.
        int id;
        // The first missing view breaks out with id set to its ID. All views are required.
        missingId: {
            // Lookups run in this fixed order. When several views are missing, only the earliest
            // one in this sequence is reported.
            id = R.id.avatar;
            SimpleDraweeView avatar = rootView.findViewById(id);
            if (avatar == null) break missingId;
            id = R.id.btn_add;
            View btnAdd = rootView.findViewById(id);
            if (btnAdd == null) break missingId;
            id = R.id.gp_type_info;
            // A ConstraintLayout Group is itself a View, so findViewById returns it like any other
            // child.
            Group gpTypeInfo = rootView.findViewById(id);
            if (gpTypeInfo == null) break missingId;
            id = R.id.iv_mine_tag;
            ImageView ivMineTag = rootView.findViewById(id);
            if (ivMineTag == null) break missingId;
            id = R.id.iv_type_has_read;
            ImageView ivTypeHasRead = rootView.findViewById(id);
            if (ivTypeHasRead == null) break missingId;
            id = R.id.layout;
            View layout = rootView.findViewById(id);
            if (layout == null) break missingId;
            id = R.id.tv_type_des;
            TextView tvTypeDes = rootView.findViewById(id);
            if (tvTypeDes == null) break missingId;
            id = R.id.tv_type_name;
            TextView tvTypeName = rootView.findViewById(id);
            if (tvTypeName == null) break missingId;
            // Reached only when all eight lookups succeeded. The return leaves the method, so the
            // code after the labelled block never runs on success.
            return new ItemDoasTypesBinding(rootView, avatar, btnAdd, gpTypeInfo, ivMineTag, ivTypeHasRead,
                    layout, tvTypeDes, tvTypeName);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
