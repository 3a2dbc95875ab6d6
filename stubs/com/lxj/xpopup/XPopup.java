// Stand-in for XPopup's XPopup (not served by the registry): its Builder, which collects one popup's options
// (background dimming, closing on a tap outside) and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.app.popup.PopupConfig;
import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        public final Context context;
        public final PopupConfig config = new PopupConfig();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            config.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            config.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = config;
            return popupView;
        }
    }
}
