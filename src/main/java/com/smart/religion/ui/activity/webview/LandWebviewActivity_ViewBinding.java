/*
 * Extends the parent screen's binding with the single extra view of the subclass, and clears it
 * before the parent's own cleanup.
 */
package com.smart.religion.ui.activity.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;
import com.smart.religion.R;

public class LandWebviewActivity_ViewBinding extends WebviewActivity_ViewBinding {
    public LandWebviewActivity landTarget;

    public LandWebviewActivity_ViewBinding(LandWebviewActivity target, View source) {
        // The parent constructor binds every inherited view and the back icon click first; the
        // extra view is then looked up in the same source.
        super(target, source);
        landTarget = target;

        target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LandWebviewActivity landTarget = this.landTarget;
        if (landTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.landTarget = null;

        // Cleared before super.unbind, so the parent's guard and listener removal still run; a
        // second unbind throws here before reaching the parent.
        landTarget.fl_title_top = null;

        super.unbind();
    }
}
