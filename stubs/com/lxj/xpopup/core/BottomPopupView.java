// Stand-in for XPopup's BottomPopupView: a popup along the bottom edge of the window, as wide as the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
    }
}
