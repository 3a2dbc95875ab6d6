/*
 * Every method here ends in forwardToTracker, which passes the integer event and a Bundle to
 * EventTracker.logEventWithParams. The Bundle either comes from the caller or is built fresh and
 * filled by a callback. Every entry point except forwardToTracker runs inside a try/catch that
 * swallows any Exception thrown while building or sending.
 */
package com.bb.aa.util;

import android.os.Bundle;

/**
 * 对Firebase 统计工具进行扩展
 * 1 可根据传入参数，构造Bundle
 * 2 使用保底try catch
 * 简化调用
 * */
public final class EventLogKt {

    /**
     * The lambda fills a new Bundle before it is sent, so callers never create one themselves; an
     * exception in the lambda drops the event.
     */
    public static final void logWithLambda(int event, kotlin.jvm.functions.Function1<? super Bundle, kotlin.Unit> block) {
        try {
            Bundle bundle = new Bundle();
            block.invoke(bundle);
            forwardToTracker(event, bundle);
        } catch (Exception e) {
        }
    }

    public static final void logEvent(int event) {
        logWithDefaults$default(event, null, 2, null);
    }

    public static final void logWithBlock(int event, BundleCallback block) {
        try {
            Bundle bundle = new Bundle();
            block.onResult(bundle);
            forwardToTracker(event, bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Bit 2 of mask means the bundle argument was left out, so it becomes null; logEvent passes
     * mask 2, so logEvent(5) reaches logSafely(5, null).
     */
    public static void logWithDefaults$default(int event, Bundle bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        logSafely(event, bundle);
    }

    public static final void logSafely(int event, Bundle bundle) {
        try {
            forwardToTracker(event, bundle);
        } catch (Exception e) {
        }
    }

    public static final void forwardToTracker(int event, Bundle bundle) {
        EventTracker.logEventWithParams(event, bundle);
    }
}
