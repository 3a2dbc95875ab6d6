package com.bb.aa.cc;

import android.content.Context;

import com.app.popup.PopupConfig;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup builder: a(context) starts the options of one popup, c and b set whether it dims the
 * background and whether a tap outside closes it, and a(popupView) hands the options to the popup.
 */
public class a {
    public final Context context;
    public final PopupConfig config = new PopupConfig();

    public a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context);
    }

    public a c(boolean hasShadowBg) {
        config.hasShadowBg = hasShadowBg;
        return this;
    }

    public a b(boolean dismissOnTouchOutside) {
        config.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public BasePopupView a(BasePopupView popupView) {
        popupView.popupInfo = config;
        return popupView;
    }
}
