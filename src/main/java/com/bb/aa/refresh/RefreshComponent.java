package com.bb.aa.refresh;

import android.view.View;

import com.lib.core.callback.RefreshInternal;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 刷新组件
 * Refresh component
 */

public interface RefreshComponent extends RefreshInternal {

    /**
     * 视图真实的View对象
     * View object
     */
    View getView();

    /**
     * 获取 SpinnerStyle
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 布局初始化
     */
    void onInitialized(RefreshLayout layout, int height, int extendHeight);

    /**
     * 拖动中回调
     * @param isDragging 是否正在拖动中
     * @param percent 拖动百分比
     * @param offset 偏移像素
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放刷新
     */
    void onReleased(RefreshKernel layout, int height, int maxDragHeight);

    /**
     * 释放后开始动画
     */
    void onStartAnimator(RefreshKernel layout, int height, int maxDragHeight);

    /**
     * 结束后回调
     */
    int onFinish(RefreshKernel layout, boolean success);

    /**
     * Supporting horizontal drag
     * 支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * 水平方向拖动
     * @param percentX 拖动百分比
     * @param offsetX 像素偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 设置主题颜色
     * @param colors 颜色
     */
    void setPrimaryColors(int ... colors);
}
