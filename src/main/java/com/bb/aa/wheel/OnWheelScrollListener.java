package com.bb.aa.wheel;

/**
 * Wheel 滑动时的回调接口
 */
public interface OnWheelScrollListener {

    /**
     * 滚动时的回调
     *
     * @param dy 最后一次滚动的距离
     * @param totalDistance 当前偏移量
     */
    void onScrolled(int dy, int totalDistance);
}
