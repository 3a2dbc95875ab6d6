/*
 * Wraps a FrameLayout item layout that holds a single required TextView, tv_title. inflate()
 * creates the tree, and bind() looks up the text view and throws with its resource name if it is
 * absent.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.smart.religion.R;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_doas_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        // With one child there is no labelled block: the null check throws directly, and the root
        // cast to FrameLayout happens only after the lookup succeeds.
        int id = R.id.tv_title;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FrameTextBinding((FrameLayout) rootView, textView);
    }
}
