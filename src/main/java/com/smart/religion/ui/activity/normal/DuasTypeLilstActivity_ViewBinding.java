/*
 * Copies DuasTypeLilstActivity's title bar views from the source view into the activity's fields.
 * It sends leftIcon clicks to its OnClick through a DebouncingOnClickListener. unbind clears the
 * same five fields, detaches the listener from viewLeftIcon and nulls target, so a second unbind
 * fails with IllegalStateException.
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

public class DuasTypeLilstActivity_ViewBinding implements Unbinder {
  public DuasTypeLilstActivity target;

  public View viewLeftIcon;

  public DuasTypeLilstActivity_ViewBinding(final DuasTypeLilstActivity target, View source) {
    this.target = target;

    View view;
    target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    // leftIcon is fetched as a View once and then cast into the field, saved for unbind and given
    // the listener, so all three use one reference.
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DuasTypeLilstActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title_top = null;
    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;

    // Removing the listener releases the target it captured.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
