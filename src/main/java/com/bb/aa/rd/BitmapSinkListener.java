/*
 * BitmapLoadListener implementation that puts the loaded bitmap straight into its target and
 * ignores where it was loaded from.
 */
package com.bb.aa.rd;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapSinkListener implements BitmapLoadListener {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware sink, LoadedFrom from) {
        sink.setImageBitmap(bitmap);
    }
}
