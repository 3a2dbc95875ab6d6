/*
 * Binds a detail item layout rooted in a ConstraintLayout that carries image views, a custom
 * playing button, a progress bar, three dashed text views and several plain TextViews. bind()
 * looks up eighteen ids in order and throws on the first that is missing. The constructor then
 * keeps thirteen of them as fields, plus the root. The iv_pics ImageView, the
 * RecordPlayingButtonImage, the ll_btn and ll_content LinearLayouts and the progress bar must
 * exist but are dropped after the check. inflate() feeds bind() a freshly created tree.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvalix.labs.androidquran.view.DashedTextView;
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButtonImage;
import com.garvalix.labs.androidquran.voice.ui.NormalPlayingButton;
import com.smart.religion.R;

public final class RecordingPlayerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout frame;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final LinearLayout container;

    public final DashedTextView dashedDetail;

    public final DashedTextView dashedFooter;

    public final DashedTextView dashedTitle;

    public final TextView durationText;

    public final NormalPlayingButton playButton;

    public final View separator;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Nineteen positional arguments in bind()'s lookup order. imageFour, imageFive, linearLayout,
     * linearLayout2 and imageSeven are accepted only to keep that order and are not stored.
     */
    public RecordingPlayerBinding(ConstraintLayout rootView,
            FrameLayout frame,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageFour,
            RecordPlayingButtonImage imageFive,
            ImageView imageThree,
            LinearLayout linearLayout,
            LinearLayout linearLayout2,
            LinearLayout container,
            NormalPlayingButton playButton,
            QMUIProgressBar imageSeven,
            DashedTextView dashedDetail,
            TextView titleText,
            TextView subtitleText,
            DashedTextView dashedTitle,
            TextView durationText,
            DashedTextView dashedFooter,
            View separator) {
        this.rootView = rootView;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        // imageThree is the iv_share view, even though it is passed after imageFour and imageFive
        // in the argument list.
        this.imageThree = imageThree;
        this.container = container;
        this.playButton = playButton;
        // The two DashedTextView names cross over. The dashedDetail argument, found under
        // tv_arabic, fills dashedTitle, and the dashedTitle argument, found under tv_read, fills
        // dashedDetail, so these field names do not match their ids.
        this.dashedTitle = dashedDetail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dashedDetail = dashedTitle;
        this.durationText = durationText;
        this.dashedFooter = dashedFooter;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecordingPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so parent only supplies layout parameters. The root is added by hand
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_doas_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordingPlayerBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break reports the exact missing view. For example, a
        // null from pb_content ends the search with R.id.pb_content and leaves the eight later ids
        // unchecked.
        missingId: {
            id = R.id.fl_more_btn;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.iv_favorite;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.iv_has_read;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.iv_pics;
            ImageView imageFour = rootView.findViewById(id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.iv_play_btn;
            // The declared type of each local decides the implicit cast from findViewById. A view
            // of another class under iv_play_btn throws ClassCastException instead of taking the
            // missing-id path.
            RecordPlayingButtonImage imageFive = rootView.findViewById(id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.ll_expand;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.pb_content;
            NormalPlayingButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.pb_run_time;
            QMUIProgressBar imageSeven = rootView.findViewById(id);
            if (imageSeven == null) {
                break missingId;
            }

            id = R.id.tv_arabic;
            DashedTextView dashedDetail = rootView.findViewById(id);
            if (dashedDetail == null) {
                break missingId;
            }

            id = R.id.tv_btn_more_close;
            // titleText comes from tv_btn_more_close and subtitleText from tv_btn_more_open; the
            // field names say nothing of that pairing.
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_btn_more_open;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_read;
            DashedTextView dashedTitle = rootView.findViewById(id);
            if (dashedTitle == null) {
                break missingId;
            }

            id = R.id.tv_sura_info;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_translation;
            DashedTextView dashedFooter = rootView.findViewById(id);
            if (dashedFooter == null) {
                break missingId;
            }

            id = R.id.view_content_bg;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once all eighteen lookups have passed.
            return new RecordingPlayerBinding((ConstraintLayout) rootView, frame, imageOne,
                    imageTwo, imageFour, imageFive, imageThree, linearLayout, linearLayout2,
                    container, playButton, imageSeven, dashedDetail, titleText, subtitleText,
                    dashedTitle, durationText, dashedFooter, separator);
        }
        // getResourceName converts the failing int id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
