/*
 * Binds the tab_pager layout's views to typed final fields for a pager screen. inflateAttach is
 * the only factory shown; it creates the tree from R.layout.tab_pager and passes it to bind. bind
 * looks up six ids in a fixed order and throws naming the first one missing. On success it casts
 * the root to ConstraintLayout and builds the binding. The exposed fields are the FrameLayout, the
 * icon, the divider, the ViewPager2 and the MagicIndicator.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bb.aa.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MagicIndicator indicator;

    /**
     * lvHead must exist for bind to succeed but is not stored. divider comes from
     * R.id.separator, not from a footer id.
     */
    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
            @NonNull ImageView ivRight, @NonNull RelativeLayout lvHead, @NonNull View viewFooter,
            @NonNull ViewPager2 pager, @NonNull MagicIndicator tabs) {
        this.root = root;
        this.frame = frame;
        this.icon = ivRight;
        this.divider = viewFooter;
        this.pager = pager;
        this.indicator = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Despite its name, this method only attaches when attachToParent is true. In that case parent
     * must be non-null, because addView is called on it.
     */
    @NonNull
    public static TabPagerBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent, if given, only supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            // R.id.icon is stored as icon.
            id = R.id.icon;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            // The RelativeLayout required here is found under R.id.lvFooter, although the
            // constructor names that parameter lvHead.
            id = R.id.lvFooter;
            RelativeLayout lvHead = rootView.findViewById(id);
            if (lvHead == null) {
                break missingId;
            }

            id = R.id.separator;
            View viewFooter = rootView.findViewById(id);
            if (viewFooter == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            MagicIndicator tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all six lookups succeed. A root of
            // another type throws ClassCastException rather than the missing-view error.
            return new TabPagerBinding((ConstraintLayout) rootView, frame, ivRight, lvHead,
                    viewFooter, pager, tabs);
        }
        // id holds the failing lookup's id. For example, if R.id.pager is missing, frame, icon,
        // lvFooter and separator are found first and the message names pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
