/*
 * Holds typed references to the views of item_record_list, a recording row with a ConstraintLayout
 * root. inflate creates the layout and hands it to bind, which looks up five child views by id and
 * builds the binding. It throws NullPointerException naming the first id it cannot find.
 */
package com.bb.aa.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButton;
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButtonImage;

public final class RecordItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecordPlayingButton llContent;

  @NonNull
  public final SeekBar pbRunTime;

  @NonNull
  public final TextView tvSongDuration;

  public RecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RecordPlayingButtonImage ivPlayBtn, @NonNull RecordPlayingButton llContent,
      @NonNull SeekBar pbRunTime, @NonNull TextView tvSongDuration) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pbRunTime = pbRunTime;
    this.tvSongDuration = tvSongDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root receives layout params from it,
    // and the root is added by hand only when attachToParent is true. In that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the missing view's id, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      RecordPlayingButtonImage ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RecordPlayingButton llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_run_time;
      SeekBar pbRunTime = rootView.findViewById(id);
      if (pbRunTime == null) {
        break missingId;
      }

      id = R.id.tv_song_duration;
      TextView tvSongDuration = rootView.findViewById(id);
      if (tvSongDuration == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new RecordItemBinding((ConstraintLayout) rootView, ivDelete, ivPlayBtn, llContent,
          pbRunTime, tvSongDuration);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
