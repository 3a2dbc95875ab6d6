/*
 * Reports load progress for an image URI as current out of total.
 */
package com.bb.aa.imageloader;

import android.view.View;

public abstract interface ImageLoadingProgressListener {
   void onProgressUpdate(String imageUri, View view, int current, int total);
}
