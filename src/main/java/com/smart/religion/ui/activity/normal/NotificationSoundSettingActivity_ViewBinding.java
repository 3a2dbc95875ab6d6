/*
 * Binds NotificationSoundSettingActivity's title-bar views and back-icon handler, as a ButterKnife
 * Unbinder. The constructor writes the five required views into the activity's public fields,
 * which initStatusBar dereferences, and routes back-icon clicks to OnClick. unbind nulls the
 * fields, detaches the listener and refuses to run twice.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class NotificationSoundSettingActivity_ViewBinding implements Unbinder {
    /**
     * The target activity; nulled in unbind so that a second unbind throws IllegalStateException.
     */
    public NotificationSoundSettingActivity notificationSoundSettingActivity;
    /**
     * Kept apart from the activity's leftIcon field because unbind nulls that field before it uses
     * this view to remove the listener.
     */
    public View leftIconView;

    public NotificationSoundSettingActivity_ViewBinding(NotificationSoundSettingActivity notificationSoundSettingActivity, View view) {
        this.notificationSoundSettingActivity = notificationSoundSettingActivity;
        notificationSoundSettingActivity.fl_title_top = Utils.findRequiredViewAsType(view, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        notificationSoundSettingActivity.titleWrapperLin = Utils.findRequiredViewAsType(view, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        notificationSoundSettingActivity.v_status_bar = Utils.findRequiredView(view, R.id.v_status_bar, "field 'v_status_bar'");
        // One untyped lookup serves both the leftIcon field and the click binding. The cast on the
        // next line fails with the field description if the view is not an ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        notificationSoundSettingActivity.leftIcon = Utils.castView(findRequiredView, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        this.leftIconView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                notificationSoundSettingActivity.OnClick(view2);
            }
        });
        notificationSoundSettingActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationSoundSettingActivity notificationSoundSettingActivity = this.notificationSoundSettingActivity;
        if (notificationSoundSettingActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.notificationSoundSettingActivity = null;
        notificationSoundSettingActivity.fl_title_top = null;
        notificationSoundSettingActivity.titleWrapperLin = null;
        notificationSoundSettingActivity.v_status_bar = null;
        notificationSoundSettingActivity.leftIcon = null;
        notificationSoundSettingActivity.titleTv = null;
        this.leftIconView.setOnClickListener(null);
        this.leftIconView = null;
    }
}
