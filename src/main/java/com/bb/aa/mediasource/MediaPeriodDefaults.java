package com.bb.aa.mediasource;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

/**
 * Default method implementations of {@link MediaPeriod}.
 *
 * <p>See {@link MediaPeriod} for the documentation.
 */
public final class MediaPeriodDefaults {

  /**
   * Fallback for getStreamKeys: always returns an empty, immutable list, whatever selections are
   * passed.
   */
  public static List $default$getStreamKeys(MediaPeriod delegate,
      List trackSelections) {
    return Collections.emptyList();
  }
}
