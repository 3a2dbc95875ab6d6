/*
 * Binds the wheel_picker layout's two text views and two WheelViews to typed final fields. inflate
 * creates the tree from R.layout.wheel_picker and passes it to bind. bind looks up four ids in
 * order and throws naming the first one missing. On success, bind casts the root to LinearLayout
 * and builds the binding.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bb.aa.R;
import com.contrarywind.view.WheelView;

public final class WheelPickerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root LinearLayout. getRoot returns it; the field is named rootView, unlike the root
     * field in the other bindings.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvSeven;

    /**
     * view and view2 hold the WheelViews under R.id.wheel_view and R.id.wheel_view2, in that
     * order.
     */
    @NonNull
    public final WheelView view;

    @NonNull
    public final WheelView view2;

    public WheelPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFive,
            @NonNull TextView tvSeven, @NonNull WheelView view, @NonNull WheelView view2) {
        this.rootView = rootView;
        this.tvFive = tvFive;
        this.tvSeven = tvSeven;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params. The caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a given parent only supplies layout params. attachToParent
        // true requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.wheel_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelPickerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tv_five;
            TextView tvFive = rootView.findViewById(id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_seven;
            TextView tvSeven = rootView.findViewById(id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            WheelView view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.wheel_view2;
            WheelView view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all four lookups succeed. A root of another
            // type throws ClassCastException instead of the missing-view error.
            return new WheelPickerBinding((LinearLayout) rootView, tvFive, tvSeven, view, view2);
        }
        // id holds the failing lookup's id. For example, if R.id.wheel_view2 is missing, the first
        // three lookups succeed and the message names wheel_view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
