/*
 * Connects GuideHelpActivity's annotated view fields to its layout and disconnects them again. The
 * constructor finds the back icon, title text and the three guide image views by id in the given
 * root view and assigns them to the target. Each lookup throws if the id is missing or the view
 * has the wrong type. unbind drops the target reference before nulling the five fields, so calling
 * it twice throws IllegalStateException.
 */
package com.smart.religion.ui.activity.donation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

public class GuideHelpActivity_ViewBinding implements Unbinder {
  public GuideHelpActivity target;

  public GuideHelpActivity_ViewBinding(GuideHelpActivity target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvOne = Utils.findRequiredViewAsType(source, R.id.sdv_one, "field 'sdvOne'", SimpleDraweeView.class);
    target.sdvTwo = Utils.findRequiredViewAsType(source, R.id.sdv_two, "field 'sdvTwo'", SimpleDraweeView.class);
    target.sdvThree = Utils.findRequiredViewAsType(source, R.id.sdv_three, "field 'sdvThree'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GuideHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.sdvOne = null;
    target.sdvTwo = null;
    target.sdvThree = null;
  }
}
