/*
 * Connects the four view fields of DonationSuccessDialog to views found by id under the given
 * root, and clears them again in unbind. unbind may run only once: a second call throws because
 * the target is already null.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class DonationSuccessDialog_ViewBinding implements Unbinder {
    public DonationSuccessDialog target;

    public DonationSuccessDialog_ViewBinding(DonationSuccessDialog target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent from the
        // layout or the view has another type.
        target.img_light = Utils.findRequiredViewAsType(source, R.id.img_light, "field 'img_light'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
        target.dialogRootView = Utils.findRequiredViewAsType(source, R.id.dialogRootView, "field 'dialogRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DonationSuccessDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_light = null;
        target.titleTv = null;
        target.closeBtn = null;
        target.dialogRootView = null;
    }
}
