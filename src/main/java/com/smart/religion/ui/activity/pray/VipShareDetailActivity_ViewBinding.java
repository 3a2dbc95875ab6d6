/*
 * Binds the views of the activity's layout onto its fields and connects two debounced click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by
 * resource id in the given source view, casts it to the field's type and stores it on the target.
 * The two clickable views are also kept in this object's own fields, so unbind can still remove
 * their listeners after the target's fields are nulled. unbind works once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.smart.religion.ui.activity.pray;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.smart.religion.R;

public class VipShareDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public VipShareDetailActivity target;

    /**
     * The leftIcon view held as a plain View, so unbind can remove its click listener without
     * going through the target.
     */
    public View viewLeftIcon;

    public View viewDoInvite;

    public VipShareDetailActivity_ViewBinding(final VipShareDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        // findRequiredView throws if the id is absent from the layout; the message names both the
        // field and the handler so the error points at what needs the view.
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        // The debouncing listener suppresses rapid repeat clicks and then forwards to
        // target.OnClick, so the activity receives one call per accepted tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same OnClick, which has to tell them apart by the
                // view it receives.
                target.OnClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.titleNormalDev = Utils.findRequiredView(source, R.id.titleNormalDev, "field 'titleNormalDev'");
        target.benefitsImg = Utils.findRequiredViewAsType(source, R.id.benefitsImg, "field 'benefitsImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
        target.progressTv = Utils.findRequiredViewAsType(source, R.id.progressTv, "field 'progressTv'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", QMUIProgressBar.class);
        // Same pattern as leftIcon: lookup, typed cast into the field, a reference kept here, and
        // a click forwarded to OnClick.
        view = Utils.findRequiredView(source, R.id.doInvite, "field 'doInvite' and method 'OnClick'");
        target.doInvite = Utils.castView(view, R.id.doInvite, "field 'doInvite'", TextView.class);
        viewDoInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipShareDetailActivity target = this.target;
        // Guard against a second unbind, because the target was already set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleWrapperLin = null;
        target.v_status_bar = null;
        target.leftIcon = null;
        target.titleTv = null;
        target.titleNormalDev = null;
        target.benefitsImg = null;
        target.recyclerView = null;
        target.bottomTv = null;
        target.progressTv = null;
        target.progressBar = null;
        target.doInvite = null;

        // Listeners are removed through the views stored here, because the target's fields were
        // nulled just above.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewDoInvite.setOnClickListener(null);
        viewDoInvite = null;
    }
}
