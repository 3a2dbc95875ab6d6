/*
 * Wraps one AnimatorSet with optional start and end callbacks, each of which fires at most once
 * per assignment. The listener registered in the constructor runs the start callback when the set
 * starts and the end callback when it ends, clearing each after use. Callers therefore set the
 * callbacks again before each start. A cancel clears the end callback without running it.
 */
package com.app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;

/**
 * Helper class for list item animations.
 */
public final class ListAnimator {

    /**
     * Callers add child animations to this set and start or cancel it; the listener added in the
     * constructor stays for the object's whole life.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();

    public AnimationCallback startCallback;

    public AnimationCallback endCallback;

    public final AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public static final AnimationCallback getEndCallback(ListAnimator listAnimator) {
        return listAnimator.endCallback;
    }

    public static final AnimationCallback getStartCallback(ListAnimator listAnimator) {
        return listAnimator.startCallback;
    }

    public static final void setEndCallback(ListAnimator listAnimator, AnimationCallback animationCallback) {
        listAnimator.endCallback = animationCallback;
    }

    public static final void setStartCallback(ListAnimator listAnimator, AnimationCallback animationCallback) {
        listAnimator.startCallback = animationCallback;
    }

    public ListAnimator() {
        new ArrayList<>();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimationCallback endCallback = getEndCallback(ListAnimator.this);
                if (endCallback != null) {
                    endCallback.onAnimate(ListAnimator.this);
                }
                // Cleared after the call, so a later reuse of the set does not run a stale
                // callback.
                setEndCallback(ListAnimator.this, null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Android calls onAnimationEnd after onAnimationCancel, so clearing here keeps a
                // cancelled run from invoking the end callback.
                setEndCallback(ListAnimator.this, null);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                AnimationCallback startCallback = getStartCallback(ListAnimator.this);
                if (startCallback != null) {
                    startCallback.onAnimate(ListAnimator.this);
                }
                setStartCallback(ListAnimator.this, null);
            }
        });
    }

    public interface AnimationCallback {
        void onAnimate(ListAnimator animator);
    }
}
