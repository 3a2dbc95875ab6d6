/*
 * Binds HomeFragment's recyclerView to the view with id recycler_view after the pull-to-refresh
 * base binding has run. unbind clears it before the base bindings and throws if called twice.
 */
package com.smart.religion.ui.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BasePulltorefreshFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BasePulltorefreshFragment_ViewBinding {
    public HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The subclass field is cleared before super.unbind, the reverse of the constructor's
        // order.
        target.recyclerView = null;

        super.unbind();
    }
}
