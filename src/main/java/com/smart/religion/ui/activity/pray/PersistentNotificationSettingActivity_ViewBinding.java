/*
 * Binds the settings activity's views by id and routes taps on the back icon to its OnClick
 * method. unbind clears those references again. Each lookup is required, so a missing view fails
 * during binding instead of leaving a null field.
 */
package com.smart.religion.ui.activity.pray;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;

public class PersistentNotificationSettingActivity_ViewBinding implements Unbinder {
  public PersistentNotificationSettingActivity target;

  public View viewLeftIcon;

  public PersistentNotificationSettingActivity_ViewBinding(
      final PersistentNotificationSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    viewLeftIcon = view;
    // A debouncing listener, so a tap that comes close after another is ignored before it reaches
    // OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PersistentNotificationSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;
    target.switchBtn = null;

    // Detaches the listener so the view no longer reaches the activity through it.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
