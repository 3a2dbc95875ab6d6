/*
 * Assigns the count dialog's five views from its layout by resource id and sets no click handlers,
 * because the dialog attaches its own listeners in initView. unbind nulls every field and can run
 * only once.
 */
package com.smart.religion.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.smart.religion.R;

public class ChangeTasbihDialog_ViewBinding implements Unbinder {
    public ChangeTasbihDialog target;

    public ChangeTasbihDialog_ViewBinding(ChangeTasbihDialog target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
        // The field txtTitle is bound from the id txt_reward_title; the names differ.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_reward_title, "field 'txtTitle'", TextView.class);
        target.btnGiveFeedback = Utils.findRequiredViewAsType(source, R.id.btnGiveFeedback, "field 'btnGiveFeedback'", TextView.class);
        target.btnNoThanks = Utils.findRequiredViewAsType(source, R.id.btnNoThanks, "field 'btnNoThanks'", TextView.class);
        // The wheel comes from id wvDhirk; a missing id or a view of another type makes the lookup
        // throw.
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wvDhirk, "field 'wheelView'", WheelView.class);
    }

    @Override
    public void unbind() {
        ChangeTasbihDialog target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeBtn = null;
        target.txtTitle = null;
        target.btnGiveFeedback = null;
        target.btnNoThanks = null;
        target.wheelView = null;
    }
}
