/*
 * Binds a SettingFragment to its layout: the constructor finds the two required RelativeLayouts
 * under source, stores them in the fragment, and makes a tap on either one call the fragment's
 * OnClick through a debouncing listener. It also keeps each view so that unbind can detach its
 * listener, and unbind may run only once after construction.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;
    public View bePersistentView;
    public View alarmTipSettingView;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.be_persistent, "field 'bePersistent' and method 'OnClick'");
        target.bePersistent = Utils.castView(view, R.id.be_persistent, "field 'bePersistent'", RelativeLayout.class);
        bePersistentView = view;
        // The listener captures target, so the view keeps the fragment reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_tip_setting, "field 'alarmTipSetting' and method 'OnClick'");
        target.alarmTipSetting = Utils.castView(view, R.id.alarm_tip_setting, "field 'alarmTipSetting'", RelativeLayout.class);
        alarmTipSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }
    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bePersistent = null;
        target.alarmTipSetting = null;
        // The views may outlive this binding, so their listeners are cleared to release the
        // captured fragment.
        bePersistentView.setOnClickListener(null);
        bePersistentView = null;
        alarmTipSettingView.setOnClickListener(null);
        alarmTipSettingView = null;
    }
}
