package com.bb.aa.adapter2;

import android.content.Context;

import com.app.core.base.BaseSceneAdapter;

/**
 * Exposes the adapter's context through a static accessor.
 */
public final class ContextAccessor extends BaseSceneAdapter {
    public static final Context getContext(ContextAccessor contextAccessor) {
        return contextAccessor.getContext();
    }
}
