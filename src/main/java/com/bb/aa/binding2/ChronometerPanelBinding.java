/*
 * Binds a header panel layout rooted in a ConstraintLayout, exposing a Chronometer, a
 * RecyclerView, two ImageViews, a LinearLayout, six TextViews and a plain View. bind() looks up
 * fifteen ids in order and throws on the first that is missing. Three of the found views, a
 * CardView, a LinearLayout and a Space, serve only as presence checks and are not stored.
 * inflate() supplies the view tree from its layout resource, and the resulting fields are final
 * and set once.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.religion.R;

import com.smart.religion.widget.Chronometer;

public final class ChronometerPanelBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView dot;

    public final ImageView image;

    public final View divider;

    public final LinearLayout llDots;

    public final RecyclerView recyclerView;

    public final Chronometer chronometer;

    public final TextView textViewFive;

    public final TextView textViewFour;

    public final TextView textViewOne;

    public final TextView textViewThree;

    public final TextView textViewTitle;

    public final TextView textViewTwo;

    /**
     * Sixteen positional arguments, many sharing TextView or LinearLayout types, so the order must
     * match bind() exactly. checkAll is stored as textViewTitle. cardView2, llTimesPanel and space2
     * are required but not kept.
     */
    public ChronometerPanelBinding(ConstraintLayout rootView, TextView checkAll,
            CardView cardView2,
            RecyclerView recyclerView, ImageView image, ImageView dot, LinearLayout llDots,
            LinearLayout llTimesPanel,
            TextView textOne, Space space2, Chronometer chronometer, TextView textTwo,
            TextView textThree, TextView textFour, TextView textFive, View divider) {
        this.rootView = rootView;
        // The first TextView found, under id amOrTmTv, ends up as textViewTitle, while textViewOne
        // comes from minusPlusTv. Field names do not follow id names.
        this.textViewTitle = checkAll;
        this.recyclerView = recyclerView;
        this.dot = dot;
        // bind() looks up iv_background into image and iv_language_set into dot, so these two
        // ImageView fields keep that pairing.
        this.image = image;
        this.llDots = llDots;
        this.textViewOne = textOne;
        this.chronometer = chronometer;
        this.textViewTwo = textTwo;
        this.textViewThree = textThree;
        this.textViewFour = textFour;
        this.textViewFive = textFive;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChronometerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout parameters, then adds the root
        // by hand when asked. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.listitem_home_head_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChronometerPanelBinding bind(View rootView) {
        int id;
        // id is reassigned before each of the fifteen lookups, so breaking out leaves it on the
        // view that failed. For example, a null from space stops the search with R.id.space and
        // skips the six later ids.
        missingId: {
            id = R.id.amOrTmTv;
            TextView checkAll = rootView.findViewById(id);
            if (checkAll == null) {
                break missingId;
            }

            id = R.id.functionsCardView;
            CardView cardView2 = rootView.findViewById(id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.functionsGridView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_language_set;
            ImageView dot = rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.ll_pary_data;
            LinearLayout llDots = rootView.findViewById(id);
            if (llDots == null) {
                break missingId;
            }

            id = R.id.ll_times;
            LinearLayout llTimesPanel = rootView.findViewById(id);
            if (llTimesPanel == null) {
                break missingId;
            }

            id = R.id.minusPlusTv;
            TextView textOne = rootView.findViewById(id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.space;
            Space space2 = rootView.findViewById(id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.tv_pray_countdown_time;
            // The lookup is typed as Chronometer. If the view under this id is of another class,
            // the implicit cast from findViewById's generic return throws ClassCastException
            // rather than breaking out.
            Chronometer chronometer = rootView.findViewById(id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.tv_pray_data_en;
            TextView textTwo = rootView.findViewById(id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tv_pray_data_muslin;
            TextView textThree = rootView.findViewById(id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.tv_pray_time;
            TextView textFour = rootView.findViewById(id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.tv_pray_time_name;
            TextView textFive = rootView.findViewById(id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // rootView itself is cast to ConstraintLayout only after all lookups pass, so a
            // missing id is reported before a wrong root type would be.
            return new ChronometerPanelBinding((ConstraintLayout) rootView, checkAll,
                    cardView2, recyclerView, image, dot, llDots, llTimesPanel, textOne, space2,
                    chronometer, textTwo, textThree, textFour, textFive, divider);
        }
        // getResourceName turns the int id into its full resource name for the message, so the
        // error shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
