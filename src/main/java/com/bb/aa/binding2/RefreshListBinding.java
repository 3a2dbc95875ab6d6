/*
 * Binds the refresh_list layout's views to typed final fields. The three-argument inflate is the
 * only factory shown that creates the tree from R.layout.refresh_list; it passes the tree to bind.
 * bind looks up nine ids in order and returns a binding only if all are found. Otherwise it throws
 * naming the first missing id. The root must be a LinearLayout, since bind casts it just before
 * building the binding. The exposed fields include the RecyclerView, its SmartRefreshLayout
 * container, two icons, two text views and a separator view.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View view3;

    @NonNull
    public final TextView tvTitle;

    public RefreshListBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RecyclerView list,
            @NonNull RelativeLayout lvFooter, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvContent, @NonNull View view3, @NonNull TextView tvTitle) {
        this.root = root;
        this.frame = frame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.tvContent = tvContent;
        this.view3 = view3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; a given parent only supplies layout
        // params. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            // leftIcon holds the ImageView under R.id.icon, while rightIcon holds the one under
            // R.id.rightIcon.
            id = R.id.icon;
            ImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.lvFooter;
            RelativeLayout lvFooter = rootView.findViewById(id);
            if (lvFooter == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // view3 holds the view under R.id.separator, and tvTitle, looked up next, holds the
            // one under R.id.title.
            id = R.id.separator;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after every child is found. A root of another
            // type throws ClassCastException instead of the missing-view error.
            return new RefreshListBinding((LinearLayout) rootView, frame, leftIcon, rightIcon, list,
                    lvFooter, refreshLayout, tvContent, view3, tvTitle);
        }
        // id still holds the id whose lookup failed. For example, if R.id.refreshLayout is
        // missing, frame through lvFooter are found first and the message names refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
