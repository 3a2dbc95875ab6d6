/*
 * When the observed lifecycle reaches ON_DESTROY, cancels the animator held in its public field,
 * so the animation does not outlive its owner. Other events are ignored, and the field must be set
 * before the destroy event arrives.
 */
package com.smart.religion.ui.tools;

import android.animation.ObjectAnimator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AlphaRepeatDestroyObserver implements LifecycleEventObserver {
    public ObjectAnimator animator;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.animator.cancel();
        }
    }
}
