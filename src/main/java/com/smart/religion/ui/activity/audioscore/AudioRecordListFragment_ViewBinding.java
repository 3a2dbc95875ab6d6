/*
 * Binds AudioRecordListFragment's fields to views in the inflated layout and routes clicks on the
 * back icon and the play button to its OnClick method. The constructor looks up each required view
 * by id and assigns it to the target's field, keeping the two clickable views so their listeners
 * can be removed later. unbind reverses this: it nulls every bound field and listener, then defers
 * to the base binding. A second unbind throws because the target reference is already cleared.
 */
package com.smart.religion.ui.activity.audioscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class AudioRecordListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public AudioRecordListFragment target;

    public View leftIconView;
    public View doPlayView;

    /**
     * super binds the base list fragment's views first; each lookup then fails with the quoted
     * field name if its id is absent from the layout.
     */
    public AudioRecordListFragment_ViewBinding(final AudioRecordListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.title_wrapper_lin, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        View view;
        view = Utils.findRequiredView(source, R.id.icon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.icon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Both click listeners debounce and call the same OnClick, which dispatches on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", SimpleDraweeView.class);
        target.titleNormalDev = Utils.findRequiredView(source, R.id.title_normal_dev, "field 'titleNormalDev'");
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doPlay, "field 'doPlay' and method 'OnClick'");
        target.doPlay = Utils.castView(view, R.id.doPlay, "field 'doPlay'", ImageView.class);
        doPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.playLin = Utils.findRequiredViewAsType(source, R.id.playLin, "field 'playLin'", LinearLayout.class);
    }

    /**
     * Clears the fields before the kept views' listeners, then lets the base class unbind its own
     * views; calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AudioRecordListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleWrapperLin = null;
        target.v_status_bar = null;
        target.leftIcon = null;
        target.recyclerView = null;
        target.titleTv = null;
        target.topBg = null;
        target.titleNormalDev = null;
        target.subTitleTv = null;
        target.doPlay = null;
        target.seekBar = null;
        target.playLin = null;

        leftIconView.setOnClickListener(null);
        leftIconView = null;
        doPlayView.setOnClickListener(null);
        doPlayView = null;

        super.unbind();
    }
}
