package com.bb.aa.mediasource;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Default method implementations and values of {@link MediaSource}.
 *
 * <p>See {@link MediaSource} for the documentation.
 */
public final class MediaSourceDefaults {
  /**
   * No timeline is known before preparation, so callers get null.
   */
  public static Timeline $default$getInitialTimeline(MediaSource delegate) {
    return null;
  }

  /**
   * By default a source is assumed to expose a single window.
   */
  public static boolean $default$isSingleWindow(MediaSource delegate) {
    return true;
  }

  @Deprecated
  public static Object $default$getTag(MediaSource delegate) {
    return null;
  }
}
