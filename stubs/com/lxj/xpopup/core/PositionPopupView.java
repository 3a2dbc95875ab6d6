// Stand-in for XPopup's PositionPopupView: a popup at a given place in the window.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
