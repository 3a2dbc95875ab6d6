/*
 * Connects a VipShareDialog to its inflated layout: the constructor looks up each of the seven
 * views by id and stores it in the dialog's matching public field, and unbind clears them all.
 * unbind may run only once per binding.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.widget.Chronometer;

public class VipShareDialog_ViewBinding implements Unbinder {
  public VipShareDialog target;

  public VipShareDialog_ViewBinding(VipShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is missing or has another type, using
    // the quoted field name in its message.
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.doClose = Utils.findRequiredViewAsType(source, R.id.do_close, "field 'doClose'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", Chronometer.class);
    target.doGet = Utils.findRequiredViewAsType(source, R.id.do_get, "field 'doGet'", TextView.class);
    target.collectTipTv = Utils.findRequiredViewAsType(source, R.id.collect_tip_tv, "field 'collectTipTv'", TextView.class);
    target.countDownLin = Utils.findRequiredViewAsType(source, R.id.count_down_lin, "field 'countDownLin'", LinearLayout.class);
    target.countDownOverLin = Utils.findRequiredViewAsType(source, R.id.count_down_over_lin, "field 'countDownOverLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipShareDialog target = this.target;
    // A second unbind throws here, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImg = null;
    target.doClose = null;
    target.timeTv = null;
    target.doGet = null;
    target.collectTipTv = null;
    target.countDownLin = null;
    target.countDownOverLin = null;
  }
}
