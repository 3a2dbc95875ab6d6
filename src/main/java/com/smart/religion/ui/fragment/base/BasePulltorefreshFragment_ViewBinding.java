/*
 * Looks up mSwipeRefreshLayout by id when it is constructed, and fails if the view is missing or
 * has the wrong type. unbind nulls the field and throws if it is called a second time.
 */
package com.smart.religion.ui.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

public class BasePulltorefreshFragment_ViewBinding implements Unbinder {
  public BasePulltorefreshFragment target;

  public BasePulltorefreshFragment_ViewBinding(BasePulltorefreshFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BasePulltorefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
