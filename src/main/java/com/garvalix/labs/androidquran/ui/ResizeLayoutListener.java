/*
 * Resizes the photo editor view to the width of the screen minus 40dp, with a height that keeps
 * the loaded photo's aspect ratio.
 */
package com.garvalix.labs.androidquran.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bb.aa.util.ScreenUtils;

public class ResizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WatermarkRunnable task;

    public ResizeLayoutListener(WatermarkRunnable task) {
        this.task = task;
    }

    @Override
    public void onGlobalLayout() {
        if (task.photo != null) {
            ViewGroup.LayoutParams params = task.bitmapSubscriber.activity.photoEditorView.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(40);
            // For example, a width of 960px and an 800x600 photo give 960*600/800 = 720px;
            // multiplying before dividing keeps integer precision.
            params.height = params.width * task.photo.getHeight() / task.photo.getWidth();
            task.bitmapSubscriber.activity.photoEditorView.setLayoutParams(params);
            // The listener removes itself only after the photo is set, so it runs on each layout
            // pass until then.
            task.bitmapSubscriber.activity.photoEditorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
