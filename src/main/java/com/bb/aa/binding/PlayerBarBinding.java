/*
 * Holds typed references to the player bar views, whose root is a FrameLayout. bind looks up the
 * close icon, seek bar and three text views by id and returns the binding. If any lookup fails, it
 * throws NullPointerException naming the first id that is not found.
 */
package com.bb.aa.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvalix.labs.androidquran.R;

public final class PlayerBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvSongDuration;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongRunTime;

  public PlayerBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView ivClose, @NonNull SeekBar sbPlay, @NonNull TextView tvSongDuration,
      @NonNull TextView tvSongName, @NonNull TextView tvSongRunTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.sbPlay = sbPlay;
    this.tvSongDuration = tvSongDuration;
    this.tvSongName = tvSongName;
    this.tvSongRunTime = tvSongRunTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view's id for the message below.
    missingId: {
      // The content layout is the root view itself, so the root must be a FrameLayout or this cast
      // throws ClassCastException.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // Views are checked in this order, and only the first missing one is reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = rootView.findViewById(id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_song_duration;
      TextView tvSongDuration = rootView.findViewById(id);
      if (tvSongDuration == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = rootView.findViewById(id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_run_time;
      TextView tvSongRunTime = rootView.findViewById(id);
      if (tvSongRunTime == null) {
        break missingId;
      }

      return new PlayerBarBinding((FrameLayout) rootView, contentLayout, ivClose, sbPlay,
          tvSongDuration, tvSongName, tvSongRunTime);
    }
    // getResourceName turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
