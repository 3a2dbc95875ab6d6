package com.bb.aa.listener;

/**
 * Callback taking a single hit flag.
 */
public interface TouchSpanListener {
    /**
     * @param isHit 是否命中
     */
    void setTouchSpanHit(boolean isHit);
}
