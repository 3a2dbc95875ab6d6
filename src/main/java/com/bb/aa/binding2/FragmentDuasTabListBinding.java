/*
 * Gives typed access to the refresh layout and recycler view of the duas tab list. inflate only
 * inflates and optionally attaches, then hands the root to bind. bind looks up both children and
 * passes them to the constructor, so a binding exists only when both views were found.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

/**
 * Holds the views of R.layout.fragment_duas_tab_list.
 */
public final class FragmentDuasTabListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentDuasTabListBinding(@NonNull View rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDuasTabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, because inflating with true
        // would return the parent instead of the layout's own root.
        View root = inflater.inflate(R.layout.fragment_duas_tab_list, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDuasTabListBinding bind(@NonNull View rootView) {
        // Each require call throws a NullPointerException naming the missing id, so neither public
        // field can end up null.
        return new FragmentDuasTabListBinding(rootView, BindingViews.require(rootView, R.id.refreshLayout),
                BindingViews.require(rootView, R.id.recyclerView));
    }
}
