/*
 * When the observed lifecycle reaches ON_DESTROY, stops both the list animation and the text
 * animation on the held TextView; other events are ignored. The textView field must be assigned
 * before the owner is destroyed.
 */
package com.smart.religion.ui.tools;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.util.ViewAnimationsKt;

public final class TextAnimDestroyObserver implements LifecycleEventObserver {
    public TextView textView;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ViewAnimationsKt.stopListAnimation(this.textView);
            ViewAnimationsKt.stopTextAnimation(this.textView);
        }
    }
}
