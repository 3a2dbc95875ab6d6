/*
 * Binds the push detail screen's views to the fields of LocalPushDetailActivity and routes taps on
 * the back icon to its OnClick method. The constructor looks up each view by id in the given root.
 * It also keeps the back icon's view so that unbind can remove the click listener it set. unbind
 * clears every bound field and may run only once.
 */
package com.smart.religion.ui.activity.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

public class LocalPushDetailActivity_ViewBinding implements Unbinder {
  public LocalPushDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener set on the back icon.
   */
  public View leftIconView;

  public LocalPushDetailActivity_ViewBinding(final LocalPushDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if the layout lacks default_left_icon. Its message names the
    // field and the OnClick method bound to it.
    view = Utils.findRequiredView(source, R.id.default_left_icon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.default_left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick. This is in
    // addition to the activity's own 300 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleNormalDev = Utils.findRequiredView(source, R.id.title_normal_dev, "field 'titleNormalDev'");
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'img'", SimpleDraweeView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalPushDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.titleTv = null;
    target.titleNormalDev = null;
    target.v_status_bar = null;
    target.img = null;
    target.contentTv = null;

    // Detaching the listener drops its reference to the activity through the anonymous class.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
