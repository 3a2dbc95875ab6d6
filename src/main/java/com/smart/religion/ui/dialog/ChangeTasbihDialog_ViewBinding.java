package com.smart.religion.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;

/**
 * Binds the five dialog views as required fields. A layout lacking any of these ids fails at bind
 * time.
 */
public class ChangeTasbihDialog_ViewBinding implements Unbinder {
    public ChangeTasbihDialog target;

    public ChangeTasbihDialog_ViewBinding(ChangeTasbihDialog target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, 2131362114, "field 'closeBtn'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, 2131363669, "field 'txtTitle'", TextView.class);
        target.btnGiveFeedback = Utils.findRequiredViewAsType(source, 2131362004, "field 'btnGiveFeedback'", TextView.class);
        target.btnNoThanks = Utils.findRequiredViewAsType(source, 2131362005, "field 'btnNoThanks'", TextView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, 2131363793, "field 'wheelView'", WheelView.class);
    }

    @Override
    public void unbind() {
        ChangeTasbihDialog target = this.target;
        // A second unbind() throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners are set in this class, because the dialog wires its own clicks in initView.
        // Only fields are cleared.
        target.closeBtn = null;
        target.txtTitle = null;
        target.btnGiveFeedback = null;
        target.btnNoThanks = null;
        target.wheelView = null;
    }
}
