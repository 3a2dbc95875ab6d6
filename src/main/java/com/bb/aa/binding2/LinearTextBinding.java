/*
 * Binds a ConstraintLayout-rooted layout with two LinearLayouts and four TextViews, looked up by
 * the ids contentLin, dayLin, dayTv, hourTv, minutTv and secondTv. inflate() creates the tree, and
 * bind() resolves the six ids in order and throws on the first absent one before handing the views
 * to the constructor.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.smart.religion.R;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textFour;

    public final TextView textThree;

    /**
     * The first LinearLayout fills layoutOne and the second fills layoutTwo. Both
     * share a type, so a swapped argument order would compile and bind the wrong one.
     */
    public LinearTextBinding(ConstraintLayout rootView, LinearLayout linearLayout,
            LinearLayout linearLayout2, TextView textView, TextView textOne,
            TextView textTwo, TextView textThree) {
        // Each TextView parameter lands one name later: textView fills textOne, textOne fills
        // textTwo, textTwo fills textThree and textThree fills textFour. As a result textOne holds
        // dayTv and textFour holds secondTv.
        this.rootView = rootView;
        this.layoutOne = linearLayout;
        this.layoutTwo = linearLayout2;
        this.textOne = textView;
        this.textTwo = textOne;
        this.textThree = textTwo;
        this.textFour = textThree;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only provides layout parameters. When attachToParent is
        // true the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ramadan_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearTextBinding bind(View rootView) {
        int id;
        // A break leaves id on the lookup that returned null, for example R.id.hourTv if that view
        // is absent. getResourceName below turns it into the reported name.
        missingId: {
            id = R.id.contentLin;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.dayLin;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.dayTv;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.hourTv;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.minutTv;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.secondTv;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout happens only after all six lookups succeed.
            return new LinearTextBinding((ConstraintLayout) rootView, linearLayout, linearLayout2,
                    textView, textOne, textTwo, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
