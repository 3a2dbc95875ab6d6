/*
 * Binds the voice_record layout's views to typed final fields for a screen that combines a record
 * button, images, side panels and a refreshable list. inflate creates the tree from
 * R.layout.voice_record and passes it to bind. bind first casts the root to ConstraintLayout, then
 * looks up nineteen ids in a fixed order and throws naming the first one missing. On success, the
 * root and the contentLayout field refer to the same ConstraintLayout object.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.R;
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButtonImage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VoiceRecordBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Not a separate child: bind passes the cast root here, so contentLayout and root are the same
     * object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View overlay;

    @NonNull
    public final FrameLayout frame;

    /**
     * Holds the ImageView found under R.id.icon.
     */
    @NonNull
    public final ImageView primaryImage;

    /**
     * Holds the RecordPlayingButtonImage found under R.id.record_button.
     */
    @NonNull
    public final RecordPlayingButtonImage recordButton;

    @NonNull
    public final ImageView secondaryImage;

    /**
     * leftPanel and rightPanel hold the LinearLayouts under R.id.left_panel and R.id.right_panel.
     */
    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Holds the RecyclerView found under R.id.recyclerView.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * separator and title hold the views under R.id.separator and R.id.title.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    public VoiceRecordBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull View overlay,
            @NonNull FrameLayout frame, @NonNull ImageView ivOne, @NonNull ImageView ivTwo,
            @NonNull ImageView primaryImage, @NonNull RecordPlayingButtonImage recordButton,
            @NonNull ImageView secondaryImage, @NonNull ImageView topDivider,
            @NonNull ImageView bottomDivider, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout lvThree, @NonNull LinearLayout rightPanel,
            @NonNull RecyclerView list, @NonNull RelativeLayout headerLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View separator, @NonNull TextView title,
            @NonNull TextView tvOne, @NonNull TextView tvTwo) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.overlay = overlay;
        this.frame = frame;
        this.primaryImage = primaryImage;
        this.recordButton = recordButton;
        this.secondaryImage = secondaryImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params. The caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a given parent only supplies layout params. attachToParent
        // true requires a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.voice_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // Because the cast above runs before any lookup, a root that is not a ConstraintLayout
        // throws ClassCastException at once. In that case no missing-view error is ever produced.
        int id;
        missingId: {
            id = R.id.overlay;
            View overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.iv_one;
            ImageView ivOne = rootView.findViewById(id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_two;
            ImageView ivTwo = rootView.findViewById(id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView primaryImage = rootView.findViewById(id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.record_button;
            RecordPlayingButtonImage recordButton = rootView.findViewById(id);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.secondary_image;
            ImageView secondaryImage = rootView.findViewById(id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.top_divider;
            ImageView topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            ImageView bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = rootView.findViewById(id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.lv_three;
            LinearLayout lvThree = rootView.findViewById(id);
            if (lvThree == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = rootView.findViewById(id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // The RelativeLayout under R.id.lvFooter must exist for bind to succeed; the
            // constructor calls that parameter headerLayout.
            id = R.id.lvFooter;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // rootView is cast a second time for the root argument. Together with contentLayout,
            // this makes the first two constructor arguments the same object.
            return new VoiceRecordBinding((ConstraintLayout) rootView, contentLayout, overlay, frame,
                    ivOne, ivTwo, primaryImage, recordButton, secondaryImage, topDivider,
                    bottomDivider, leftPanel, lvThree, rightPanel, list, headerLayout, refreshLayout,
                    separator, title, tvOne, tvTwo);
        }
        // id holds the failing lookup's id. For example, if R.id.record_button is absent, the five
        // lookups before it succeed and the message names record_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
