/*
 * Fills PraySettingActivity's five title-bar fields from the given view and forwards back-icon
 * taps to PraySettingActivity.OnClick, as a ButterKnife Unbinder. Construction and unbind are
 * paired: unbind nulls exactly the fields the constructor set, then detaches the listener. A
 * second unbind throws IllegalStateException.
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

public class PraySettingActivity_ViewBinding implements Unbinder {
    public PraySettingActivity praySettingActivity;
    public View leftIconView;

    public PraySettingActivity_ViewBinding(PraySettingActivity praySettingActivity, View view) {
        this.praySettingActivity = praySettingActivity;
        // findRequiredViewAsType both finds and casts. A missing id, or a view that is not a
        // LinearLayout, throws with the field named in the message.
        praySettingActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        praySettingActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        praySettingActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        praySettingActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                praySettingActivity.OnClick(view2);
            }
        });
        praySettingActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is nulled before the view fields are cleared.
        PraySettingActivity praySettingActivity = this.praySettingActivity;
        if (praySettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.praySettingActivity = null;
        praySettingActivity.fl_title_top = null;
        praySettingActivity.titleWrapperLin = null;
        praySettingActivity.v_status_bar = null;
        praySettingActivity.leftIcon = null;
        praySettingActivity.titleTv = null;
        // The view must still be held here, since this is the only stored reference to the back
        // icon once the activity's leftIcon is null.
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
