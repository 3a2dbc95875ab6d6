/*
 * Wraps the inflated dialog_doas_select layout so callers reach its root and its four child views
 * through fields. inflate creates the view tree, bind looks up the children by id, and the
 * constructor only stores what bind found.
 */
package com.bb.aa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bb.aa.binding2.BindingViews;
import com.contrarywind.view.WheelView;
import com.smart.religion.R;

/**
 * Holds the views of R.layout.dialog_doas_select: the sura and ayah wheels and the two labels.
 */
public final class DialogDoasSelectBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final WheelView wvSura;

    @NonNull
    public final WheelView wvAyah;

    public DialogDoasSelectBinding(@NonNull View rootView, @NonNull TextView leftLabel,
            @NonNull TextView rightLabel, @NonNull WheelView wvSura, @NonNull WheelView wvAyah) {
        this.rootView = rootView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.wvSura = wvSura;
        this.wvAyah = wvAyah;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoasSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent means the root's layout attributes from the XML are not
        // turned into layout params for any container.
        return bind(inflater.inflate(R.layout.dialog_doas_select, null, false));
    }

    @NonNull
    public static DialogDoasSelectBinding bind(@NonNull View rootView) {
        // Each child is looked up under rootView by id and passed in the constructor's order: left
        // label, right label, sura wheel, ayah wheel.
        return new DialogDoasSelectBinding(rootView, BindingViews.require(rootView, R.id.left_label),
                BindingViews.require(rootView, R.id.right_label), BindingViews.require(rootView, R.id.wv_sura),
                BindingViews.require(rootView, R.id.wv_ayah));
    }
}
