/*
 * Gives typed access to the fragment_doas_scene layout. inflate builds the view tree and can
 * attach it to a parent, bind resolves the eight child views by id, and the constructor stores
 * them together with the root that getRoot returns.
 */
package com.bb.aa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bb.aa.binding2.BindingViews;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

/**
 * Holds the views of R.layout.fragment_doas_scene.
 */
public final class FragmentDoasSceneBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlDoasList;

    @NonNull
    public final TextView tvAddBtn;

    /**
     * Held as a plain View rather than a TextView, so only View methods are available on it.
     */
    @NonNull
    public final View tvStatusBar;

    @NonNull
    public final TextView tvTitle;

    public FragmentDoasSceneBinding(@NonNull View rootView, @NonNull FrameLayout frame, @NonNull ImageView ivEdit,
            @NonNull ImageView leftIcon, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlDoasList,
            @NonNull TextView tvAddBtn, @NonNull View tvStatusBar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frame = frame;
        this.ivEdit = ivEdit;
        this.leftIcon = leftIcon;
        this.refreshLayout = refreshLayout;
        this.rlDoasList = rlDoasList;
        this.tvAddBtn = tvAddBtn;
        this.tvStatusBar = tvStatusBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoasSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params matching that parent; attaching
        // is left false here and done below, so the returned binding is the same either way.
        View root = inflater.inflate(R.layout.fragment_doas_scene, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoasSceneBinding bind(@NonNull View v) {
        // Arguments follow the constructor's order, so a view added to the layout must be added in
        // both places at the same position.
        return new FragmentDoasSceneBinding(v, BindingViews.require(v, R.id.frame), BindingViews.require(v, R.id.iv_edit),
                BindingViews.require(v, R.id.leftIcon), BindingViews.require(v, R.id.refreshLayout),
                BindingViews.require(v, R.id.rl_doas_list), BindingViews.require(v, R.id.tv_add_btn),
                BindingViews.require(v, R.id.tv_status_bar), BindingViews.require(v, R.id.tv_title));
    }
}
