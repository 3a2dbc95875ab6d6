package com.app.core.popup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

/**
 * Shared popup defaults. The fields are public, static and mutable, so any write changes what
 * every later getter returns.
 */
public class PopupConfig {
    public static int darkBackground = Color.parseColor("#121212");
    public static int defaultWidth = 360;
    public static int shadowColor = Color.parseColor("#55000000");
    public static int maskColor = Color.parseColor("#9F000000");


    public static int getDefaultWidth() {
        return defaultWidth;
    }

    public static int getDarkBackground() {
        return darkBackground;
    }


    public static int getMaskColor() {
        return maskColor;
    }


    /**
     * Collects settings into one com.app.popup.PopupConfig that applyTo hands to the popup view.
     */
    public static class PopupConfigBuilder {

        public final com.app.popup.PopupConfig info = new com.app.popup.PopupConfig();

        public PopupConfigBuilder(Context ctx) {
        }

        public PopupConfigBuilder setAnimated(boolean b) {
            info.popupAnimation = b ? null : PopupAnimation.NoAnimation;
            return this;
        }

        public PopupConfigBuilder setHasShadow(Boolean b) {
            info.hasShadowBg = b;

            return this;
        }


        /**
         * Picks popupType from the view's class, then assigns this same options instance (not a
         * copy), so later builder calls still change the popup. A view matching none of the listed
         * classes keeps whatever popupType was set before.
         */
        public BasePopupView applyTo(BasePopupView v) {
            if (v instanceof CenterPopupView) {
                setPopupType(PopupType.Center);
            } else if (v instanceof BottomPopupView) {
                setPopupType(PopupType.Bottom);
            } else if (v instanceof AttachPopupView) {
                setPopupType(PopupType.AttachView);
            } else if (v instanceof ImageViewerPopupView) {
                setPopupType(PopupType.ImageViewer);
            } else if (v instanceof PositionPopupView) {
                setPopupType(PopupType.Position);
            }

            v.popupInfo = info;
            return v;
        }

        /**
         * 设置弹窗类型
         */
        public PopupConfigBuilder setPopupType(PopupType type) {
            info.popupType = type;
            return this;
        }
    }
}
