/*
 * Resolves DuasListActivity's title bar views from the source view into its public fields. It
 * forwards leftIcon clicks to OnClick through a DebouncingOnClickListener. unbind nulls those
 * fields, removes the listener from viewLeftIcon and clears target; the null target left behind is
 * what makes a second unbind throw.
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

public class DuasListActivity_ViewBinding implements Unbinder {
  public DuasListActivity target;

  public View viewLeftIcon;

  public DuasListActivity_ViewBinding(final DuasListActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is missing from source, and the typed ones also throw when
    // the view is of another class.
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
    DuasListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title_top = null;
    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;

    // viewLeftIcon holds the view here because target.leftIcon was already nulled above.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
