/*
 * When the observed lifecycle reaches ON_DESTROY, stops both the list animation and the text
 * animation on the held view; other events are ignored. The view field must be assigned before the
 * owner is destroyed.
 */
package com.smart.religion.ui.tools;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.util.ViewAnimationsKt;

public final class RandomAnimDestroyObserver implements LifecycleEventObserver {
    public View view;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ViewAnimationsKt.stopListAnimation(this.view);
            ViewAnimationsKt.stopTextAnimation(this.view);
        }
    }
}
