/*
 * Holds the six views of the dialog_record_tools layout and the root that contains them. Both
 * inflate methods end in bind. bind looks up each view by id and returns a binding only when all
 * six are found; otherwise it throws an exception naming the first missing id.
 */
package com.shared.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.widget.PlayingButtonImage;
import com.garvalix.labs.androidquran.voice.widget.AudioView;

/**
 * Binding for dialog_record_tools: the recording bottom sheet with its wave display, timer, play
 * button and list of earlier recordings.
 */
public final class DialogRecordToolsBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final PlayingButtonImage ivPlay;
    @NonNull
    public final ImageView ivRecordState;
    @NonNull
    public final RecyclerView rlRecords;
    @NonNull
    public final TextView tvRunTime;
    @NonNull
    public final AudioView vRecordStateShow;

    public DialogRecordToolsBinding(@NonNull View rootView, @NonNull ImageView ivClose,
            @NonNull PlayingButtonImage ivPlay, @NonNull ImageView ivRecordState, @NonNull RecyclerView rlRecords,
            @NonNull TextView tvRunTime, @NonNull AudioView vRecordStateShow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivRecordState = ivRecordState;
        this.rlRecords = rlRecords;
        this.tvRunTime = tvRunTime;
        this.vRecordStateShow = vRecordStateShow;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecordToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, and the root is then added by hand. This way
        // bind always receives the inflated root, not the parent. If attachToParent is true,
        // parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_record_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecordToolsBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so the code after the labelled block can name the view
        // that was not found.
        int id;
        // Each break jumps past the return to the throw. Lookups run in this fixed order, so when
        // several views are missing, the exception names the earliest one.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) break missingId;
            id = R.id.iv_play;
            // The generic findViewById result is cast on assignment. A view with this id but a
            // different class throws ClassCastException here, not the missing-view exception.
            PlayingButtonImage ivPlay = rootView.findViewById(id);
            if (ivPlay == null) break missingId;
            id = R.id.iv_record_state;
            ImageView ivRecordState = rootView.findViewById(id);
            if (ivRecordState == null) break missingId;
            id = R.id.rl_records;
            RecyclerView rlRecords = rootView.findViewById(id);
            if (rlRecords == null) break missingId;
            id = R.id.tv_run_time;
            TextView tvRunTime = rootView.findViewById(id);
            if (tvRunTime == null) break missingId;
            id = R.id.v_record_state_show;
            AudioView vRecordStateShow = rootView.findViewById(id);
            if (vRecordStateShow == null) break missingId;
            return new DialogRecordToolsBinding(rootView, ivClose, ivPlay, ivRecordState, rlRecords, tvRunTime,
                    vRecordStateShow);
        }
        // getResourceName gives the full package:id/entry name, for example ending in
        // id/tv_run_time when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
