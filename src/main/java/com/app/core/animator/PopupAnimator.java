package com.app.core.animator;

import android.view.View;

/**
 * A custom show and dismiss animation for a popup's view.
 */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
