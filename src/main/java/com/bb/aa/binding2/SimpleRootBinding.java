/*
 * Binds a layout with no child views to look up, only its ConstraintLayout root, which inflate()
 * creates from its layout resource and bind() wraps.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.smart.religion.R;

import java.util.Objects;

public final class SimpleRootBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SimpleRootBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.listitem_ramadan_detail_footerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleRootBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only null check. A null rootView throws
        // NullPointerException with message rootView here, since the cast below would let null
        // through. A non-null root of another type throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new SimpleRootBinding((ConstraintLayout) rootView);
    }
}
