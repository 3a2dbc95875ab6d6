/*
 * Binds the fourteen view fields of FinishAudioScoreDialog by id. Taps on the two close buttons,
 * the play button and the two download buttons are routed to the dialog's OnClick method. Each
 * clickable view is also kept in a field of this class, so unbind can detach its listener after
 * clearing the dialog's fields. unbind may run only once and throws if called again.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

public class FinishAudioScoreDialog_ViewBinding implements Unbinder {
    public FinishAudioScoreDialog target;

    /**
     * Held here rather than read back from the dialog, because unbind nulls the dialog's fields
     * before it removes these listeners.
     */
    public View doCloseClickView;
    public View doClose1ClickView;
    public View doPlayClickView;
    public View doDownloadClickView;
    public View doDownload1ClickView;

    public FinishAudioScoreDialog_ViewBinding(FinishAudioScoreDialog target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View, so the same reference can be cast into the field, stored
        // for unbind and given a listener. The message names both the field and the method for the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.doClose, "field 'doClose' and method 'OnClick'");
        target.doClose = Utils.castView(view, R.id.doClose, "field 'doClose'", TextView.class);
        doCloseClickView = view;
        // DebouncingOnClickListener drops a tap that follows another too closely. doClick passes
        // the tapped view on, so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.doClose1, "field 'doClose1' and method 'OnClick'");
        target.doClose1 = Utils.castView(view, R.id.doClose1, "field 'doClose1'", ImageView.class);
        doClose1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // This id comes from the Google Play services base R class, not the app's own R, so the
        // layout must give the light view that id.
        target.light = Utils.findRequiredViewAsType(source, com.google.android.gms.base.R.id.light, "field 'light'", SimpleDraweeView.class);
        target.playLin = Utils.findRequiredViewAsType(source, R.id.playLin, "field 'playLin'", LinearLayout.class);
        target.btnsLin = Utils.findRequiredViewAsType(source, R.id.btnsLin, "field 'btnsLin'", LinearLayout.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doPlay, "field 'doPlay' and method 'OnClick'");
        target.doPlay = Utils.castView(view, R.id.doPlay, "field 'doPlay'", ImageView.class);
        doPlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // checked cast in one step.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'pointTv'", TextView.class);
        target.oldPointTv = Utils.findRequiredViewAsType(source, R.id.oldPointTv, "field 'oldPointTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doDownload, "field 'doDownload' and method 'OnClick'");
        target.doDownload = Utils.castView(view, R.id.doDownload, "field 'doDownload'", ImageView.class);
        doDownloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.doDownload1, "field 'doDownload1' and method 'OnClick'");
        target.doDownload1 = Utils.castView(view, R.id.doDownload1, "field 'doDownload1'", ImageView.class);
        doDownload1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.levelImg = Utils.findRequiredViewAsType(source, R.id.levelImg, "field 'levelImg'", ImageView.class);
        target.newbestTv = Utils.findRequiredViewAsType(source, R.id.newbestTv, "field 'newbestTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FinishAudioScoreDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.doClose = null;
        target.doClose1 = null;
        target.light = null;
        target.playLin = null;
        target.btnsLin = null;
        target.durationTv = null;
        target.doPlay = null;
        target.seekBar = null;
        target.pointTv = null;
        target.oldPointTv = null;
        target.doDownload = null;
        target.doDownload1 = null;
        target.levelImg = null;
        target.newbestTv = null;

        // Listeners are removed through the kept views, since the dialog's fields are already null
        // at this point.
        doCloseClickView.setOnClickListener(null);
        doCloseClickView = null;
        doClose1ClickView.setOnClickListener(null);
        doClose1ClickView = null;
        doPlayClickView.setOnClickListener(null);
        doPlayClickView = null;
        doDownloadClickView.setOnClickListener(null);
        doDownloadClickView = null;
        doDownload1ClickView.setOnClickListener(null);
        doDownload1ClickView = null;
    }
}
