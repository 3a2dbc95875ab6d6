/*
 * Exposes eight child views of a CardView-rooted item layout as final fields: a round button, a
 * ConstraintLayout, a Group, two ImageViews, a SimpleDraweeView and two TextViews. inflate()
 * creates the view tree from its layout resource and passes it to bind(). bind() checks every id
 * in turn and either returns a fully populated binding or throws naming the first id that is
 * absent. The fields' non-null marks hold because bind() calls the constructor only after all
 * lookups succeed.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.smart.religion.R;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final QMUIRoundButton button;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Arguments follow bind()'s lookup order, which puts the avatar after the two ImageViews,
     * unlike the field order. imageOne and imageTwo share a type, as do textOne and textTwo, so
     * swapping either pair would still compile.
     */
    public CardItemBinding(@NonNull CardView rootView,
            @NonNull QMUIRoundButton button, @NonNull ConstraintLayout layout,
            @NonNull Group group,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull SimpleDraweeView avatar,
            @NonNull TextView textOne, @NonNull TextView textTwo) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.group = group;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.avatar = avatar;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is nullable here, but passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_doas_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup. So if gp_type_info is
        // absent, the message names it and the remaining five ids are never searched.
        missingId: {
            id = R.id.btn_add;
            QMUIRoundButton button = rootView.findViewById(id);
            if (button == null) break missingId;

            id = R.id.cl_content;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) break missingId;

            id = R.id.gp_type_info;
            Group group = rootView.findViewById(id);
            if (group == null) break missingId;

            id = R.id.iv_mine_tag;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) break missingId;

            id = R.id.iv_type_has_read;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) break missingId;

            id = R.id.sv_type_icon;
            SimpleDraweeView avatar = rootView.findViewById(id);
            if (avatar == null) break missingId;

            id = R.id.tv_type_des;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) break missingId;

            id = R.id.tv_type_name;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) break missingId;

            return new CardItemBinding((CardView) rootView, button, layout, group, imageOne,
                    imageTwo, avatar, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
