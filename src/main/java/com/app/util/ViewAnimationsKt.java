/*
 * Cancels animations that other code stores on a view as tags: an Animator under animator_tag, and
 * for lists a posted Runnable under post_animation_tag plus a ListAnimator under
 * list_animator_tag. A tag holding some other type is ignored.
 */
package com.app.util;

import android.animation.Animator;
import android.view.View;

import com.smart.religion.R;

/**
 * View animation extensions.
 */
public final class ViewAnimationsKt {
    public static final void stopTextAnimation(View view) {
        Animator animator = null;
        Object tag = view.getTag(R.id.animator_tag);
        if (tag instanceof Animator) {
            animator = (Animator) tag;
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    public static final void stopListAnimation(View view) {
        Object tag = view.getTag(R.id.post_animation_tag);
        if (!(tag instanceof Runnable)) {
            tag = null;
        }
        Runnable runnable = (Runnable) tag;
        if (runnable != null) {
            // Removing the runnable stops a delayed start that was posted but has not run yet.
            view.removeCallbacks(runnable);
        }
        Object animatorTag = view.getTag(R.id.list_animator_tag);
        if (!(animatorTag instanceof ListAnimator)) {
            animatorTag = null;
        }
        ListAnimator listAnimator = (ListAnimator) animatorTag;
        if (listAnimator != null) {
            // The tag is cleared before cancelling, so the view no longer refers to the animator
            // while its cancel listener runs, and a repeated call finds nothing to cancel.
            view.setTag(R.id.list_animator_tag, null);
            listAnimator.getAnimatorSet().cancel();
        }
    }
}
