/*
 * Callback for when the bottom virtual navigation bar is shown or hidden.
 */
package com.app.base.navigation;

/**
 * 底部虚拟按键条高度监听
 */
public interface NavigationBarListener {

    void onNavigationBarChange(boolean show);

}
