/*
 * Attaches NNNamesActivity's title-bar views and back-icon click handler, as a ButterKnife
 * Unbinder. The constructor writes each required view into the activity's public fields and wires
 * the back icon through a DebouncingOnClickListener to NNNamesActivity.OnClick. unbind reverses
 * this once; a second call throws IllegalStateException.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class NNNamesActivity_ViewBinding implements Unbinder {
    public NNNamesActivity nnNamesActivity;
    public View leftIconView;

    public NNNamesActivity_ViewBinding(NNNamesActivity nnNamesActivity, View view) {
        this.nnNamesActivity = nnNamesActivity;
        nnNamesActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        nnNamesActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        nnNamesActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        // The description names both the field and the OnClick method because this one lookup
        // serves both. If the id is absent, ButterKnife throws with that text.
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        nnNamesActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                nnNamesActivity.OnClick(view2);
            }
        });
        nnNamesActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NNNamesActivity nnNamesActivity = this.nnNamesActivity;
        if (nnNamesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind call hits the null check
        // above.
        this.nnNamesActivity = null;
        nnNamesActivity.fl_title_top = null;
        nnNamesActivity.titleWrapperLin = null;
        nnNamesActivity.v_status_bar = null;
        nnNamesActivity.leftIcon = null;
        nnNamesActivity.titleTv = null;
        // Removing the listener drops the reference to the activity that the anonymous class holds
        // through the view.
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
