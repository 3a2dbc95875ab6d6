package com.bb.aa.image;

import android.graphics.Bitmap;

/**
 * Transforms bitmaps.
 */
public interface BitmapTransformer {
  /**
   * Applies this transformation on a bitmap.
   *
   * @param bitmap Bitmap to be transformed
   * @return the transformed bitmap
   */
  Bitmap transform(Bitmap bitmap);
}
