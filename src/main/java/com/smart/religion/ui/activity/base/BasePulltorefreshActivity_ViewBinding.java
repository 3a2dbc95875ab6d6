/*
 * Binds the activity's SmartRefreshLayout from a root view when constructed, and clears it on
 * unbind. Unbinding a second time throws IllegalStateException.
 */
package com.smart.religion.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

public class BasePulltorefreshActivity_ViewBinding implements Unbinder {
  public BasePulltorefreshActivity target;

  public BasePulltorefreshActivity_ViewBinding(BasePulltorefreshActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or is not a SmartRefreshLayout, so the field is non-null once
    // construction returns.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multi_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BasePulltorefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
