/*
 * Callback receiving a loaded bitmap together with its target ImageAware and the source it came
 * from.
 */
package com.bb.aa.rd;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap srcBitmap, ImageAware sink, LoadedFrom from);
}
