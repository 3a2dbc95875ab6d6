/*
 * Gives every ImageLoadingListener callback an empty body, so a subclass overrides only the events
 * it cares about and the others do nothing.
 */
package com.bb.aa.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class SimpleImageLoadingListener implements ImageLoadingListener {
   @Override
   public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
   }

   @Override
   public void onLoadingStarted(String imageUri, View view) {
   }

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
   }

   @Override
   public void onLoadingCancelled(String imageUri, View view) {
   }
}
