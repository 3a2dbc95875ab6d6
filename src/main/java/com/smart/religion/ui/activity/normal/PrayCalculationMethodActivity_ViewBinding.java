/*
 * Wires PrayCalculationMethodActivity's public view fields to views found under the given root, as
 * a ButterKnife Unbinder. Each lookup is required, so a layout that lacks one of the five ids
 * fails in the constructor. The back icon gets a debounced listener that calls OnClick. unbind
 * undoes the fields and the listener, and throws if called again.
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

public class PrayCalculationMethodActivity_ViewBinding implements Unbinder {
    public PrayCalculationMethodActivity prayCalculationMethodActivity;
    /**
     * The back icon view, held so that unbind can remove its listener after nulling the activity's
     * leftIcon field.
     */
    public View leftIconView;

    public PrayCalculationMethodActivity_ViewBinding(PrayCalculationMethodActivity prayCalculationMethodActivity, View view) {
        this.prayCalculationMethodActivity = prayCalculationMethodActivity;
        prayCalculationMethodActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        prayCalculationMethodActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        prayCalculationMethodActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        prayCalculationMethodActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        // The anonymous listener captures the activity, so the activity stays reachable from the
        // view until unbind clears the listener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                prayCalculationMethodActivity.OnClick(view2);
            }
        });
        prayCalculationMethodActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PrayCalculationMethodActivity prayCalculationMethodActivity = this.prayCalculationMethodActivity;
        // The activity reference is the only state that marks the binding as live; null means
        // unbind already ran.
        if (prayCalculationMethodActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.prayCalculationMethodActivity = null;
        prayCalculationMethodActivity.fl_title_top = null;
        prayCalculationMethodActivity.titleWrapperLin = null;
        prayCalculationMethodActivity.v_status_bar = null;
        prayCalculationMethodActivity.leftIcon = null;
        prayCalculationMethodActivity.titleTv = null;
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
