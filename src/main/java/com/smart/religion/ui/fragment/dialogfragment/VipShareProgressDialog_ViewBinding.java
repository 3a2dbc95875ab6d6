/*
 * Connects a VipShareProgressDialog to its inflated layout: the constructor finds each of the
 * fifteen views by id, checks its type and assigns it to the dialog's matching public field, and
 * unbind sets those fields back to null. The binding keeps its target only until unbind, which
 * works once.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.smart.religion.R;
import com.smart.religion.widget.Chronometer;

public class VipShareProgressDialog_ViewBinding implements Unbinder {
  public VipShareProgressDialog target;

  public VipShareProgressDialog_ViewBinding(VipShareProgressDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
    // field from the quoted text, so the layout must contain all fifteen ids with these types.
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.benefitsImg = Utils.findRequiredViewAsType(source, R.id.benefits_img, "field 'benefitsImg'", ImageView.class);
    target.doClose = Utils.findRequiredViewAsType(source, R.id.do_close, "field 'doClose'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", Chronometer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.inviteProTv = Utils.findRequiredViewAsType(source, R.id.invite_pro_tv, "field 'inviteProTv'", TextView.class);
    target.expiresTv = Utils.findRequiredViewAsType(source, R.id.expires_tv, "field 'expiresTv'", TextView.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    // The progress bar is looked up as the QMUI widget, whose setMaxValue and setProgress the
    // dialog calls.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", QMUIProgressBar.class);
    target.doGet = Utils.findRequiredViewAsType(source, R.id.do_get, "field 'doGet'", TextView.class);
    target.progressLin = Utils.findRequiredViewAsType(source, R.id.progress_lin, "field 'progressLin'", LinearLayout.class);
    target.collectTipTv = Utils.findRequiredViewAsType(source, R.id.collect_tip_tv, "field 'collectTipTv'", TextView.class);
    target.countDownLin = Utils.findRequiredViewAsType(source, R.id.count_down_lin, "field 'countDownLin'", LinearLayout.class);
    target.countDownOverLin = Utils.findRequiredViewAsType(source, R.id.count_down_over_lin, "field 'countDownOverLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipShareProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above rather than clear the
    // fields again.
    this.target = null;

    // Clearing every field stops the dialog from holding views after unbind; code that touches
    // these fields afterwards meets null.
    target.titleImg = null;
    target.benefitsImg = null;
    target.doClose = null;
    target.timeTv = null;
    target.recyclerView = null;
    target.inviteProTv = null;
    target.expiresTv = null;
    target.bottomTv = null;
    target.progressTv = null;
    target.progressBar = null;
    target.doGet = null;
    target.progressLin = null;
    target.collectTipTv = null;
    target.countDownLin = null;
    target.countDownOverLin = null;
  }
}
