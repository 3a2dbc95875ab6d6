/*
 * Binds the back icon and the title view of DonationHistoryListActivity from the given root view,
 * and throws if either view is missing or has the wrong type. unbind clears those fields and the
 * stored target. A second call throws, because the target is already null.
 */
package com.smart.religion.ui.activity.donation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class DonationHistoryListActivity_ViewBinding implements Unbinder {
  public DonationHistoryListActivity target;

  public DonationHistoryListActivity_ViewBinding(DonationHistoryListActivity target, View source) {
    this.target = target;

    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationHistoryListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
  }
}
