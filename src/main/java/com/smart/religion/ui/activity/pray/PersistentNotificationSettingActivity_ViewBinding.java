package com.smart.religion.ui.activity.pray;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Every view is required, so a missing id throws during binding.
 */
public class PersistentNotificationSettingActivity_ViewBinding implements Unbinder {
  public PersistentNotificationSettingActivity target;

  public View viewLeftIcon;

  public PersistentNotificationSettingActivity_ViewBinding(
      final PersistentNotificationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, 2131363437, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, 2131363710, "field 'v_status_bar'");
    // One view is both leftIcon and the click target. It is kept in viewLeftIcon so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, 2131362694, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, 2131362694, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, 2131363435, "field 'titleTv'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, 2131363358, "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PersistentNotificationSettingActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;
    target.switchBtn = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
