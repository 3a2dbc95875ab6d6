/*
 * Holds the settings for one popup as public mutable fields with defaults, such as the anchor
 * view, animation, callback, offsets, position and flags for dismissal, shadow, dragging and
 * system bars; nothing in this class reads or checks them.
 */
package com.app.popup;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.app.core.animator.PopupAnimator;
import com.bb.aa.popup.PopupCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public class PopupConfig {
    /**
     * No initializer sets width or height, so both start at 0.
     */
    public int width;
    public int height;

    public boolean autoOpenSoftInput = true;//自动弹出输入法
    public boolean touchThrough = false;
    public boolean clickThrough = true;
    public View atView = null;//相对于哪个View弹出
    public PopupType popupType;
    public PopupAnimation popupAnimation = null;//指定Popup弹出和退出的动画。
    public PopupAnimator popupAnimator = null;//自定义的动画执行器。
    public PopupCallback popupCallback;//弹出框的回调
    public ViewGroup contentRoot;//弹出框的根布局
    public PointF touchPoint = null;//Popup的着重点。
    /**
     * These flags are boxed Booleans, so callers may store null in them, and any code that unboxes
     * them must allow for that.
     */
    public Boolean
            dismissOnTouchOutside = true,//点击外部是否消失，默认true
            dismissOnBackPressed = true,//按返回键是否消失，默认true
            hasShadowBg = true,//是否有阴影背景，默认true
            enableDrag = true,//是否启用拖拽效果
            destroyOnDismiss = false,//是否销毁
            hasStatusBar = true,//弹框是否覆盖状态栏
            lightStatusBar = false,//是否让状态栏字体颜色变为浅色
            hasNavigationBar = true;//是否覆盖底部导航栏
    /**
     * Both offsets start at 0 when not assigned.
     */
    public int offsetX, offsetY;//x,y轴偏移量
    public PopupPosition popupPosition;//Popup的位置

    public PopupConfig() {
    }

    /**
     * 相对于哪个View弹出
     *
     * @return View
     */
    public View getAtView() {
        return atView;
    }
}
