/*
 * Binds FridayMsgListFragment's view fields to views found by id in the given root and routes
 * back-icon clicks to its OnClick. The constructor runs the base binding first, then fills each
 * field and fails if a required view is missing. unbind clears the same fields and the click
 * listener, then the base bindings, and may run only once.
 */
package com.smart.religion.ui.fragment.fridaymsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class FridayMsgListFragment_ViewBinding extends BaseListFragment_ViewBinding {

    public FridayMsgListFragment target;

    public View leftIconView;

    public FridayMsgListFragment_ViewBinding(FridayMsgListFragment target, View view) {
        super(target, view);
        this.target = target;

        target.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.title_wrapper_lin, "field 'titleWrapperLin'",
                LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");

        // The left icon is both a field and a click target, so its view is kept in leftIconView
        // for unbind to detach the listener.
        View view1 = Utils.findRequiredView(view, R.id.left_icon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view1, R.id.left_icon, "field 'leftIcon'",
                ImageView.class);
        leftIconView = view1;
        // DebouncingOnClickListener filters rapid repeat taps before OnClick runs.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        FridayMsgListFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleWrapperLin = null;
        target.v_status_bar = null;

        target.leftIcon = null;
        target.recyclerView = null;

        target.titleTv = null;

        leftIconView.setOnClickListener(null);
        leftIconView = null;
        super.unbind();
    }
}
