package com.bb.aa.rd;

import android.graphics.Bitmap;

import com.bb.aa.td.a;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Hands every loaded bitmap straight to the sink and ignores where it came from.
 */
public final class BitmapSinkListener implements BitmapLoadListener {

    @Override
    public void onBitmapLoaded(Bitmap bitmap, a sink, LoadedFrom from) {
        sink.e(bitmap);
    }
}
