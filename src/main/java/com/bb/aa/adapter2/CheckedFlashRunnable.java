/*
 * Fades the second image of an image-text row in and out over two seconds, ending fully visible,
 * so a newly shown check mark blinks. DoasSceneAdapter posts it to that image.
 */
package com.bb.aa.adapter2;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.app.core.binder.BindingItemBinder;
import com.bb.aa.binding2.ImageTextRowBinding;

public final class CheckedFlashRunnable implements Runnable {
    private final BindingItemBinder.BindingHolder holder;

    public CheckedFlashRunnable(BindingItemBinder.BindingHolder bindingHolder) {
        this.holder = bindingHolder;
    }

    @Override
    public final void run() {
        // The six alpha keyframes 0, 1, 0, 1, 0, 1 give three blinks. With linear interpolation,
        // each of the five segments lasts 2000 / 5 = 400 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((ImageTextRowBinding) this.holder.getViewBinding()).imageTwo, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
        ofFloat.setDuration(2000);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.start();
    }
}
