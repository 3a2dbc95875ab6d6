/*
 * Binds MapActivity's title-bar views from an inflated view tree and sends taps on the back icon
 * to MapActivity.OnClick, as a ButterKnife Unbinder. The constructor fills the activity's public
 * fields and keeps the back icon view so that unbind can later detach its listener. unbind nulls
 * those same fields and must run at most once.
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

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null here means the bindings were
     * already cleared.
     */
    public MapActivity mapActivity;
    public View leftIconView;

    public MapActivity_ViewBinding(MapActivity mapActivity, View view) {
        this.mapActivity = mapActivity;
        mapActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        mapActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        mapActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        // The view is looked up untyped first so that the same view gets both the ImageView cast
        // and the click listener. A missing id makes ButterKnife throw with the quoted
        // description.
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        mapActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mapActivity.OnClick(view2);
            }
        });
        mapActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MapActivity mapActivity = this.mapActivity;
        if (mapActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.mapActivity = null;
        mapActivity.fl_title_top = null;
        mapActivity.titleWrapperLin = null;
        mapActivity.v_status_bar = null;
        mapActivity.leftIcon = null;
        mapActivity.titleTv = null;
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
