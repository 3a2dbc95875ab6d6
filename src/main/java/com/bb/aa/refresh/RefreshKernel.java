/*
 * Minimal refresh core: it exposes the host ViewGroup and two toggles whose RefreshKernel return
 * type allows chained calls.
 */
package com.bb.aa.refresh;

import android.view.ViewGroup;

/**
 * 刷新核心
 * Refresh Core
 */

@SuppressWarnings({"UnusedReturnValue", "unused"})
public interface RefreshKernel {

    ViewGroup getLayout();

    RefreshKernel setEnableHeaderTranslationContent(boolean enable);
    RefreshKernel setEnableNestedScroll(boolean enable);
}
