/*
 * Fills DhikrListActivity's bound fields from the source view and sends leftIcon clicks to its
 * OnClick through a DebouncingOnClickListener. unbind reverses each step: it nulls the five view
 * fields, detaches the listener held by viewLeftIcon and clears target. Calling unbind twice
 * therefore throws IllegalStateException.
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

public class DhikrListActivity_ViewBinding implements Unbinder {
  public DhikrListActivity target;

  public View viewLeftIcon;

  public DhikrListActivity_ViewBinding(final DhikrListActivity target, View source) {
    this.target = target;

    View view;
    target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    // The description string is used in the error that findRequiredView throws when R.id.leftIcon
    // is absent from source.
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
    DhikrListActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title_top = null;
    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;

    // Detaching the listener drops its reference to the activity it captured as target.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
