/*
 * Binds the tip text and the Lottie view of RamadanPrayTipDialog to views found by id under the
 * given root. Both fields are cleared in unbind, which throws if the bindings were already
 * cleared.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.religion.R;

public class RamadanPrayTipDialog_ViewBinding implements Unbinder {
    public RamadanPrayTipDialog target;

    public RamadanPrayTipDialog_ViewBinding(RamadanPrayTipDialog target, View source) {
        this.target = target;

        // A missing id, or a view of another type, fails here with an error naming the field.
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        RamadanPrayTipDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tipTv = null;
        target.lottieView = null;
    }
}
