/*
 * View binding for the duas types fragment screen. inflate builds the layout and passes its root
 * to bind, which looks up the four child views by id and returns a binding only when every one is
 * present. Callers keep the binding and reach the views through its final fields, with getRoot
 * giving the inflated root.
 */
package com.base.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

/**
 * Binding for fragment_doas_types: status bar spacer, back icon and the pull-to-refresh grid of
 * duas types.
 */
public final class FragmentDoasTypesBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rlDoasList;
    @NonNull
    public final View tvStatusBar;

    public FragmentDoasTypesBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlDoasList, @NonNull View tvStatusBar) {
        this.rootView = rootView;
        this.icon = icon;
        this.refreshLayout = refreshLayout;
        this.rlDoasList = rlDoasList;
        this.tvStatusBar = tvStatusBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoasTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so that bind always receives the layout's own
        // root view, and attaching is done separately below when asked.
        View root = inflater.inflate(R.layout.fragment_doas_types, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoasTypesBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, each failed lookup breaks out with id still holding that view's
        // id. The checks run in the order icon, refresh layout, list, status bar, and the first
        // missing view is the one reported.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) break missingId;
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) break missingId;
            id = R.id.rl_doas_list;
            RecyclerView rlDoasList = rootView.findViewById(id);
            if (rlDoasList == null) break missingId;
            id = R.id.tv_status_bar;
            View tvStatusBar = rootView.findViewById(id);
            if (tvStatusBar == null) break missingId;
            return new FragmentDoasTypesBinding(rootView, icon, refreshLayout, rlDoasList, tvStatusBar);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
