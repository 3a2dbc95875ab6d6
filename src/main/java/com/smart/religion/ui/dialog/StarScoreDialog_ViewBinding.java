package com.smart.religion.ui.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the four rating dialog views as required fields. Click and rating listeners are set by the
 * dialog itself in initView.
 */
public class StarScoreDialog_ViewBinding implements Unbinder {
  public StarScoreDialog target;

  public StarScoreDialog_ViewBinding(StarScoreDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, 2131363097, "field 'ratingBar'", RatingBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, 2131363669, "field 'txtTitle'", TextView.class);
    target.btnGiveFeedback = Utils.findRequiredViewAsType(source, 2131362004, "field 'btnGiveFeedback'", TextView.class);
    target.btnNoThanks = Utils.findRequiredViewAsType(source, 2131362005, "field 'btnNoThanks'", TextView.class);
  }

  @Override
  public void unbind() {
    StarScoreDialog target = this.target;
    // The first unbind() nulls the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.txtTitle = null;
    target.btnGiveFeedback = null;
    target.btnNoThanks = null;
  }
}
