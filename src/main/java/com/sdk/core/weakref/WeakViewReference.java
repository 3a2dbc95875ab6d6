/*
 * Holds a View weakly, so this reference does not keep the View from being garbage collected.
 */
package com.sdk.core.weakref;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakViewReference extends WeakReference<View> {

    public WeakViewReference(View view) {
        super(view);
    }

}
