/*
 * Assigns the rating dialog's four views from its layout by resource id and sets no click
 * handlers, because the dialog attaches its own in initView. unbind nulls each field and can run
 * only once.
 */
package com.smart.religion.ui.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.smart.religion.R;

public class StarScoreDialog_ViewBinding implements Unbinder {
  public StarScoreDialog target;

  public StarScoreDialog_ViewBinding(StarScoreDialog target, View source) {
    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // txtTitle is bound from id txt_reward_title, the same id the count dialog uses for its title.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_reward_title, "field 'txtTitle'", TextView.class);
    target.btnGiveFeedback = Utils.findRequiredViewAsType(source, R.id.btnGiveFeedback, "field 'btnGiveFeedback'", TextView.class);
    target.btnNoThanks = Utils.findRequiredViewAsType(source, R.id.btnNoThanks, "field 'btnNoThanks'", TextView.class);
  }

  @Override
  public void unbind() {
    StarScoreDialog target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.txtTitle = null;
    target.btnGiveFeedback = null;
    target.btnNoThanks = null;
  }
}
