/*
 * Butter Knife style binding for RamadanDetailListFragment. The constructor looks up the
 * status-bar spacer, the back icon and the list in the inflated view and assigns them to the
 * fragment's fields. Back-icon clicks go to the fragment's OnClick through a debouncing listener.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.smart.religion.ui.fragment.ramadan;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class RamadanDetailListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public RamadanDetailListFragment target;

    public View leftIconView;

    public RamadanDetailListFragment_ViewBinding(RamadanDetailListFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the quoted text names the field in the
        // error message.
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
        // The back icon is kept so that unbind can remove its click listener.
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }

        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RamadanDetailListFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_status_bar = null;
        target.leftIcon = null;
        target.recyclerView = null;

        leftIconView.setOnClickListener(null);
        leftIconView = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
