/*
 * Static fallbacks for the callbacks of ExoPlayer's MediaSourceEventListener. Each one is an empty
 * body that ignores both its delegate and its arguments. A listener that forwards to them
 * therefore reacts to none of these events: load start, completion, cancellation, error, upstream
 * discard or downstream format change.
 */
package com.bb.aa.mediasource;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * Default method implementations of {@link MediaSourceEventListener}.
 *
 * <p>See {@link MediaSourceEventListener} for the documentation.
 */
public final class MediaSourceEventListenerDefaults {

  /**
   * Load progress events are dropped, including the window index and the period id.
   */
  public static void $default$onLoadStarted(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {}

  public static void $default$onLoadCompleted(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {}

  public static void $default$onLoadCanceled(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData) {}

  /**
   * The IOException and the wasCanceled flag are discarded too, so a forwarding listener never
   * sees load errors.
   */
  public static void $default$onLoadError(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

  /**
   * Upstream discards and format changes likewise produce no effect.
   */
  public static void $default$onUpstreamDiscarded(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}

  public static void $default$onDownstreamFormatChanged(MediaSourceEventListener delegate,
      int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {}
}
