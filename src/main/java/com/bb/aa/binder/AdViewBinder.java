package com.bb.aa.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bb.aa.adbase.AdBase;

/**
 * Builds the view for a loaded native ad, or returns null when it cannot show that ad.
 */
public interface AdViewBinder {
    View render(Context context, ViewGroup parent, AdBase ad);
}
