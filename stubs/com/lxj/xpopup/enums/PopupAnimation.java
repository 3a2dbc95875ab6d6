// Stand-in for XPopup's PopupAnimation: how a popup comes in and goes out.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    NoAnimation
}
