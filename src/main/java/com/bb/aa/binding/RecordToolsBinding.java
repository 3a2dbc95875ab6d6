/*
 * Holds typed references to the views of dialog_record_tools: close and play buttons, a record
 * state image, a records RecyclerView, a run time text and an AudioView. inflate builds the layout
 * either with no parent or under a given parent, then passes the root to bind. bind checks seven
 * child ids in order and throws NullPointerException naming the first that is missing. The root
 * must be a ConstraintLayout for the final cast to succeed.
 */
package com.bb.aa.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.widget.AudioView;
import com.garvalix.labs.androidquran.voice.widget.PlayingButtonImage;

public final class RecordToolsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PlayingButtonImage ivPlay;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final RecyclerView rlRecords;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final AudioView vRecordStateShow;

  public RecordToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull PlayingButtonImage ivPlay, @NonNull ImageView ivRecordState,
      @NonNull RecyclerView rlRecords, @NonNull TextView tvPopTitle, @NonNull TextView tvRunTime,
      @NonNull AudioView vRecordStateShow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivRecordState = ivRecordState;
    this.rlRecords = rlRecords;
    this.tvRunTime = tvRunTime;
    this.vRecordStateShow = vRecordStateShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root element's layout_ attributes and the
    // root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordToolsBinding bind(@NonNull View rootView) {
    int id;
    // The view lookups run in a fixed order; the first one returning null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      PlayingButtonImage ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_state;
      ImageView ivRecordState = rootView.findViewById(id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = R.id.rl_records;
      RecyclerView rlRecords = rootView.findViewById(id);
      if (rlRecords == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = rootView.findViewById(id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = rootView.findViewById(id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.v_record_state_show;
      AudioView vRecordStateShow = rootView.findViewById(id);
      if (vRecordStateShow == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another view type.
      return new RecordToolsBinding((ConstraintLayout) rootView, ivClose, ivPlay, ivRecordState,
          rlRecords, tvPopTitle, tvRunTime, vRecordStateShow);
    }
    // getResourceName converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
