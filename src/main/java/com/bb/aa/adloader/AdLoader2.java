package com.bb.aa.adloader;

import android.content.Context;

import com.bb.aa.adbase.AdBase;

/**
 * Shows the ad in params and reports shown, dismissed and failed-to-show through the listener.
 */
public interface AdLoader2<T extends AdBase> {
	void show(Context context, T params, AdListener2 listener);
}
