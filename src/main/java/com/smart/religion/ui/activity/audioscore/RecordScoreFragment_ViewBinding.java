/*
 * Binds the fragment's view fields: the constructor looks up each required view in source by id
 * and assigns it, failing with a message that names the field if a view is missing or of the wrong
 * type. unbind clears the target and every field, and a second call throws because the target is
 * already null.
 */
package com.smart.religion.ui.activity.audioscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.smart.religion.R;

public class RecordScoreFragment_ViewBinding implements Unbinder {
   public RecordScoreFragment target;

   public RecordScoreFragment_ViewBinding(RecordScoreFragment target, View source) {
      this.target = target;
      target.standardRecyclerView = Utils.findRequiredViewAsType(source, R.id.standardRecyclerView, "field 'standardRecyclerView'", RecyclerView.class);
      target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordRecyclerView, "field 'recordRecyclerView'", RecyclerView.class);
      target.pointer = Utils.findRequiredViewAsType(source, R.id.pointer, "field 'pointer'", ImageView.class);
      target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
      target.pointerRe = Utils.findRequiredViewAsType(source, R.id.pointerRe, "field 'pointerRe'", RelativeLayout.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.timeProgressTv = Utils.findRequiredViewAsType(source, R.id.timeProgressTv, "field 'timeProgressTv'", TextView.class);
      target.timeDurationTv = Utils.findRequiredViewAsType(source, R.id.timeDurationTv, "field 'timeDurationTv'", TextView.class);
      target.redDot = Utils.findRequiredView(source, R.id.redDot, "field 'redDot'");
   }

   @Override
   public void unbind() {
      // The target is copied to a local first, so the fields can still be cleared after
      // this.target is set to null.
      RecordScoreFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.standardRecyclerView = null;
         target.recordRecyclerView = null;
         target.pointer = null;
         target.rootView = null;
         target.pointerRe = null;
         target.progressBar = null;
         target.timeProgressTv = null;
         target.timeDurationTv = null;
         target.redDot = null;
      }
   }
}
