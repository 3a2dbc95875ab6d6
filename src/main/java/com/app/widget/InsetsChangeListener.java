package com.app.widget;

/**
 * <pre>
 * inset 可能发生变化时的通知接口
 * </pre>
 *
 */
public interface InsetsChangeListener {
    /**
     * 通知inset可能发生变更
     */
    boolean notifyInsetMaybeChanged();
}// end of InsetsChangeListener
