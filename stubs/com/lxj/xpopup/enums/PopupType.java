// Stand-in for XPopup's PopupType: the kinds of popup.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
