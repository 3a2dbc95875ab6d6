package com.bb.aa.adloader;

import android.content.Context;

import com.bb.aa.adbase.AdBase;

/**
 * Loads the ad described by params and reports show, click and close through the listener.
 */
public interface AdLoader2<T extends AdBase> {
	void load(Context context, T params, AdListener2 listener);
}
