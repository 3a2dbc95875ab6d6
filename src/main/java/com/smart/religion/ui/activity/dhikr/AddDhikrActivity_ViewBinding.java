/*
 * Binds AddDhikrActivity's views: it looks them up in the given root, assigns them to the
 * activity's public fields, and routes taps on the back icon, save and delete buttons to the
 * activity's OnClick. unbind reverses this by clearing the fields and the three listeners, and it
 * may be called only once.
 */
package com.smart.religion.ui.activity.dhikr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.smart.religion.R;

public class AddDhikrActivity_ViewBinding implements Unbinder {
    public AddDhikrActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * still detach their listeners after the fields are nulled.
     */
    public View leftIconView;

    public View doSaveView;

    public View doDeleteView;

    public AddDhikrActivity_ViewBinding(final AddDhikrActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout, and the quoted
        // description names the field in that error.
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // The debouncing listener drops taps that arrive while an earlier one is still being
        // handled, so a rapid double tap on save or delete reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.nameEdi = Utils.findRequiredViewAsType(source, R.id.nameEdi, "field 'nameEdi'", TextInputEditText.class);
        target.countEdi = Utils.findRequiredViewAsType(source, R.id.countEdi, "field 'countEdi'", TextInputEditText.class);
        target.meaningEdi = Utils.findRequiredViewAsType(source, R.id.meaningEdi, "field 'meaningEdi'", TextInputEditText.class);
        target.arbicEdi = Utils.findRequiredViewAsType(source, R.id.arbicEdi, "field 'arbicEdi'", TextInputEditText.class);
        target.readingEdi = Utils.findRequiredViewAsType(source, R.id.readingEdi, "field 'readingEdi'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.doSave, "field 'doSave' and method 'OnClick'");
        target.doSave = Utils.castView(view, R.id.doSave, "field 'doSave'", TextView.class);
        doSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.doDelete, "field 'doDelete' and method 'OnClick'");
        target.doDelete = Utils.castView(view, R.id.doDelete, "field 'doDelete'", TextView.class);
        doDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.countTvA = Utils.findRequiredViewAsType(source, R.id.countTvA, "field 'countTvA'", TextView.class);
        target.countTvB = Utils.findRequiredViewAsType(source, R.id.countTvB, "field 'countTvB'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDhikrActivity target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleWrapperLin = null;
        target.v_status_bar = null;
        target.leftIcon = null;
        target.titleTv = null;
        target.nameEdi = null;
        target.countEdi = null;
        target.meaningEdi = null;
        target.arbicEdi = null;
        target.readingEdi = null;
        target.doSave = null;
        target.doDelete = null;
        target.countTvA = null;
        target.countTvB = null;

        // Listeners are removed so these views no longer hold a reference back to the activity
        // through the anonymous classes.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        doSaveView.setOnClickListener(null);
        doSaveView = null;
        doDeleteView.setOnClickListener(null);
        doDeleteView = null;
    }
}
