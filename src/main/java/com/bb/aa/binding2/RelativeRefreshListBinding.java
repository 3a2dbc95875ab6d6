/*
 * Binds the relative_refresh_list layout's two children to typed final fields. inflate creates the
 * tree and passes it to bind. bind requires both children to exist and throws naming the first one
 * missing. On success, bind casts the root to RelativeLayout.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RelativeRefreshListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    public RelativeRefreshListBinding(@NonNull RelativeLayout root,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView list) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.relative_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRefreshListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // refreshLayout comes from R.id.layout_refresh. It is looked up first, so if both
            // children are missing, the error names this id.
            id = R.id.layout_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // list holds the RecyclerView under R.id.recycler.
            id = R.id.recycler;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of another type throws
            // ClassCastException.
            return new RelativeRefreshListBinding((RelativeLayout) rootView, refreshLayout, list);
        }
        // Example: if only R.id.recycler is absent, id holds R.id.recycler and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
