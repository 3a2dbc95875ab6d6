/*
 * Resizes the share activity's photoEditorView to fit the decoded network bitmap. Width is the
 * screen width minus 40 dp, and height keeps the bitmap's aspect ratio. The listener removes
 * itself after the first layout pass that finds the bitmap set, so the resize happens once.
 */
package com.garvalix.labs.androidquran.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bb.aa.util.ScreenUtils;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WatermarkRunnable runnable;

    public LayoutListener(WatermarkRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onGlobalLayout() {
        // With no bitmap the listener stays registered and does nothing on that pass.
        if (runnable.bitmap != null) {
            ViewGroup.LayoutParams params = CommonShareActivity.getPhotoEditorView(runnable.subscriber.activity).getLayoutParams();
            int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(40);
            params.width = width;
            // Multiplying before dividing keeps integer precision: a 1080 px screen at 3 px per dp
            // loses 120 px, giving width 960, and an 800 x 1000 bitmap then gets height 1000 * 960
            // / 800 = 1200.
            params.height = runnable.bitmap.getHeight() * width / runnable.bitmap.getWidth();
            CommonShareActivity.getPhotoEditorView(runnable.subscriber.activity).setLayoutParams(params);
            CommonShareActivity.getPhotoEditorView(runnable.subscriber.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
