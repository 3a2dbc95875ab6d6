/*
 * Binds the settings screen's title-bar views to fields of SettingActivity and routes taps on the
 * back icon to its OnClick method. The constructor looks up every view in the given root and
 * assigns it. The back icon's view is also kept in leftIconView so that unbind can detach the
 * click listener. unbind nulls the activity's fields and may run only once per binding.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

/**
 * 设置
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Holds the back icon's view only so that unbind can remove the listener set in the constructor.
   */
  public View leftIconView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    // The required lookup fails at bind time if the layout has no leftIcon. Its message names both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a tap that follows another tap too closely, so OnClick
    // receives at most one of a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, because target was cleared to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title_top = null;
    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
