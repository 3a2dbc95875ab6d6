/*
 * Connects a PrayNotificationSoundSettingFragment to its inflated layout. The constructor finds
 * the list, the two clickable rows and the two time labels in the source view and stores them on
 * the target. Taps on either row go to the target's OnClick through Butter Knife's debouncing
 * listener. unbind clears those fields and the row listeners, and may run only once, because a
 * second call finds target null and throws.
 */
package com.smart.religion.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class PrayNotificationSoundSettingFragment_ViewBinding implements Unbinder {
  public PrayNotificationSoundSettingFragment target;

  public View doPreView;

  public View doFixTimeView;

  public PrayNotificationSoundSettingFragment_ViewBinding(
      final PrayNotificationSoundSettingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.do_pre, "field 'doPre' and method 'OnClick'");
    target.doPre = Utils.castView(view, R.id.do_pre, "field 'doPre'", RelativeLayout.class);
    // The row view is kept so unbind can later remove the listener from this same view.
    doPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.preTime = Utils.findRequiredViewAsType(source, R.id.pre_time, "field 'preTime'", TextView.class);
    target.fixTime = Utils.findRequiredViewAsType(source, R.id.fix_time, "field 'fixTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.do_fix_time, "field 'doFixTime' and method 'OnClick'");
    target.doFixTime = Utils.castView(view, R.id.do_fix_time, "field 'doFixTime'", RelativeLayout.class);
    doFixTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrayNotificationSoundSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.doPre = null;
    target.preTime = null;
    target.fixTime = null;
    target.doFixTime = null;

    // Clearing the listeners before dropping the references stops the rows from calling OnClick on
    // a fragment whose fields are already null.
    doPreView.setOnClickListener(null);
    doPreView = null;
    doFixTimeView.setOnClickListener(null);
    doFixTimeView = null;
  }
}
