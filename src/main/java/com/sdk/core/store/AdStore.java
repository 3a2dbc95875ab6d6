package com.sdk.core.store;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.callback.AdShowCallback;

/**
 * The part of an ad channel that shows an ad it loaded before.
 */
public interface AdStore<E extends AdBase> {

    void show(Context context, E ad, AdShowCallback callback);
}
