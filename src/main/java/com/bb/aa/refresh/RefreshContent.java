package com.bb.aa.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.lib.core.callback.RefreshCallback;

/**
 * 内容视图
 * Content View
 */

public interface RefreshContent {

    //<editor-fold desc="API">

    /**
     * 布局子项
     */
    void onLayoutChildren(RefreshLayout layoutManager, View fixedHeader, View fixedFooter);

    /**
     * 设置回调
     */
    void setUpComponent(RefreshCallback callback);

    /**
     * 打开或者关闭嵌套滚动
     */
    void setNestedScrollingEnabled(boolean enable);

    /**
     * 触摸事件
     */
    void onTouchEvent(MotionEvent e);

    /**
     * 内容已滚动
     */
    void onContentScrolled(int currentPos, int maxDragHeight, int extendHeight);

    //</editor-fold>

    //<editor-fold desc="API">

    /**
     * 获取内容的视图
     */
    View getView();

    /**
     * 获取内容真实的View对象
     */
    View getScrollableView();

    /**
     * 是否是内容是可滚动的
     */
    boolean isContentScrollable();

    /**
     * 内容是否可以滚动
     */
    boolean canScrollContent();

    /**
     * 创建动画更新监听
     * @param endValue 结束值
     */
    ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(int endValue);

    //</editor-fold>
}
