/*
 * Binds the login_form layout's views to typed final fields. inflate creates the tree from
 * R.layout.login_form and passes it to bind. bind looks up twenty ids in a fixed order, stops at
 * the first one that is missing, and throws a NullPointerException naming it. Only when every
 * lookup succeeds does bind cast the root to ConstraintLayout and call the constructor, which
 * stores the views the screen reads: the two round buttons, the three text inputs, the image, the
 * male radio button and its group, a divider, a label and three plain views.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bb.aa.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LoginFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final QMUIRoundButton confirmButton;

    @NonNull
    public final QMUIRoundButton cancelButton;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final TextInputEditText etPower;

    /**
     * Holds the ImageView found under R.id.icon. Other layouts in this package use that same id
     * for their own image views.
     */
    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final RadioButton maleButton;

    @NonNull
    public final RadioGroup genderGroup;

    /**
     * Holds the view found under R.id.separator.
     */
    @NonNull
    public final View topDivider;

    /**
     * Holds the TextView found under R.id.title.
     */
    @NonNull
    public final TextView tvGender;

    /**
     * view, view2 and view3 hold the views under R.id.view, R.id.view2 and R.id.view3. Each is
     * typed only as View, so callers must cast to use anything more specific.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    public LoginFormBinding(@NonNull ConstraintLayout root, @NonNull QMUIRoundButton confirmButton,
            @NonNull QMUIRoundButton cancelButton, @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPower,
            @NonNull TextInputLayout inputLayoutName, @NonNull TextInputLayout inputLayoutPhone,
            @NonNull TextInputLayout inputLayoutPower, @NonNull ImageView ivAvator,
            @NonNull RadioButton femaleButton, @NonNull RadioButton maleButton,
            @NonNull RadioGroup genderGroup, @NonNull RelativeLayout lvGender,
            @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull View topDivider,
            @NonNull TextView tvGender, @NonNull View view, @NonNull View view2,
            @NonNull View view3) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPower = etPower;
        this.ivAvator = ivAvator;
        this.maleButton = maleButton;
        this.genderGroup = genderGroup;
        this.topDivider = topDivider;
        this.tvGender = tvGender;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params. The caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent only supplies layout params
        // and attaching is left to addView below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // break missingId leaves the labeled block and skips the return, so control reaches the
        // throw with id set to the lookup that failed. The label and the String variable of the
        // same name below live in separate Java namespaces and do not clash.
        missingId: {
            id = R.id.confirmButton;
            QMUIRoundButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            QMUIRoundButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.et_name;
            TextInputEditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            TextInputEditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_power;
            TextInputEditText etPower = rootView.findViewById(id);
            if (etPower == null) {
                break missingId;
            }

            id = R.id.inputLayout_name;
            TextInputLayout inputLayoutName = rootView.findViewById(id);
            if (inputLayoutName == null) {
                break missingId;
            }

            id = R.id.inputLayout_phone;
            TextInputLayout inputLayoutPhone = rootView.findViewById(id);
            if (inputLayoutPhone == null) {
                break missingId;
            }

            id = R.id.inputLayout_power;
            TextInputLayout inputLayoutPower = rootView.findViewById(id);
            if (inputLayoutPower == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView ivAvator = rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.female_button;
            RadioButton femaleButton = rootView.findViewById(id);
            if (femaleButton == null) {
                break missingId;
            }

            id = R.id.male_button;
            RadioButton maleButton = rootView.findViewById(id);
            if (maleButton == null) {
                break missingId;
            }

            id = R.id.gender;
            RadioGroup genderGroup = rootView.findViewById(id);
            if (genderGroup == null) {
                break missingId;
            }

            // The RelativeLayout under R.id.lvFooter must be present for bind to succeed, even
            // though the constructor calls that parameter lvGender.
            id = R.id.lvFooter;
            RelativeLayout lvGender = rootView.findViewById(id);
            if (lvGender == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title_login;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.title;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all twenty lookups succeed. A root
            // of another type throws ClassCastException here rather than the missing-view error.
            return new LoginFormBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
                    etName, etPhone, etPower, inputLayoutName, inputLayoutPhone, inputLayoutPower,
                    ivAvator, femaleButton, maleButton, genderGroup, lvGender, tvHint, tvTitle,
                    topDivider, tvGender, view, view2, view3);
        }
        // Example: if R.id.et_phone is absent, the lookups for confirmButton, cancelButton and
        // et_name succeed first. id then holds R.id.et_phone, so the message names that id and
        // nothing after it is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
