package com.bb.aa.binding2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Lookup shared by the view bindings: a missing view fails with the name of its id.
 */
public final class BindingViews {
    @NonNull
    public static <T extends View> T require(@NonNull View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
