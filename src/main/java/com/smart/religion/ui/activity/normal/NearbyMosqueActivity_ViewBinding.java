/*
 * Connects NearbyMosqueActivity to its views as a ButterKnife Unbinder. The constructor looks up
 * the title container, wrapper, status-bar spacer, back icon and title text in the given view,
 * stores them in the activity's public fields and forwards back-icon clicks to OnClick. unbind
 * clears the same five fields and the listener, and may be called only once.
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

public class NearbyMosqueActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    public NearbyMosqueActivity nearbyMosqueActivity;
    public View leftIconView;

    public NearbyMosqueActivity_ViewBinding(NearbyMosqueActivity nearbyMosqueActivity, View view) {
        this.nearbyMosqueActivity = nearbyMosqueActivity;
        nearbyMosqueActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        nearbyMosqueActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        // Bound as a plain View with no cast, which is enough for the activity to change its
        // layout height.
        nearbyMosqueActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        nearbyMosqueActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        // ButterKnife's debounced listener, which sits underneath the activity's own DateUtils
        // repeat check in OnClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                nearbyMosqueActivity.OnClick(view2);
            }
        });
        nearbyMosqueActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NearbyMosqueActivity nearbyMosqueActivity = this.nearbyMosqueActivity;
        if (nearbyMosqueActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.nearbyMosqueActivity = null;
        nearbyMosqueActivity.fl_title_top = null;
        nearbyMosqueActivity.titleWrapperLin = null;
        nearbyMosqueActivity.v_status_bar = null;
        nearbyMosqueActivity.leftIcon = null;
        nearbyMosqueActivity.titleTv = null;
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
