/*
 * Binds ARActivity's title bar views from the source view into its public fields. It also routes
 * leftIcon clicks to ARActivity.OnClick through a DebouncingOnClickListener. unbind undoes this:
 * it nulls the fields, detaches the click listener from the view kept in viewLeftIcon, and clears
 * target, so a second unbind throws.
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

public class ARActivity_ViewBinding implements Unbinder {
  public ARActivity target;

  public View viewLeftIcon;

  public ARActivity_ViewBinding(final ARActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is missing from source, and the typed forms also
    // throw when the view has the wrong class. The description string names the field in that
    // error.
    target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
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
    ARActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title_top = null;
    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
