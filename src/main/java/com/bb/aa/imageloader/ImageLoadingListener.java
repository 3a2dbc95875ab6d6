/*
 * Callbacks for one image load: start, failure with a FailReason, completion with the loaded
 * Bitmap, or cancellation, each with the URI and view.
 */
package com.bb.aa.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public abstract interface ImageLoadingListener {
   void onLoadingStarted(String imageUri, View view);

   void onLoadingFailed(String imageUri, View view, FailReason failReason);

   void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

   void onLoadingCancelled(String imageUri, View view);
}
