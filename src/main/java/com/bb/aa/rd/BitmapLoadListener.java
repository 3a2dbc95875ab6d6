package com.bb.aa.rd;

import android.graphics.Bitmap;

import com.bb.aa.td.a;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Receives a loaded bitmap with the sink it goes to and the source it came from.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap srcBitmap, a sink, LoadedFrom from);
}
