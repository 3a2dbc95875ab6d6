/*
 * Gives callers outside the adapter a static way to reach its Context by calling getContext on the
 * given adapter.
 */
package com.bb.aa.adapter2;

import android.content.Context;

import com.chad.library.adapter.base.BaseBinderAdapter;

public final class ContextAccessor extends BaseBinderAdapter {
    public static final Context getContext(ContextAccessor contextAccessor) {
        return contextAccessor.getContext();
    }
}
