/*
 * Shows a centered popup with a remote image and a close button, both wired to this class as click
 * listener. onCreate sizes the image from the screen width and two scale values in the VersionD
 * passed to the constructor, then loads it. Clicks go to an optional UpdateCallBack set through
 * setWarningCallBackListener; only the close button dismisses the popup.
 */
package com.evtator.common.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alderio.common.R;
import com.evtator.common.api.model.VersionD;
import com.lxj.xpopup.core.CenterPopupView;

public class UpdatePopup extends CenterPopupView implements View.OnClickListener {
    private SimpleDraweeView simpleDraweeView;
    private ImageView ivClose;
    private VersionD versionD;

    public UpdatePopup(Context context, VersionD versionD) {
        super(context);
        this.versionD = versionD;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_move_app_popup;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 80% of screen height, e.g. a 2000 px screen gives 1600.
        return (int) (DisplayUtils.getScreenHeight(getContext()) * 0.8f);
    }


    @Override
    public void onClick(View v) {
        // The listener hears onClose before dismiss runs; an image click leaves the popup open.
        if (v.getId() == R.id.ivClose) {
            if (updateCallBackListener != null)
                updateCallBackListener.onClose();
            dismiss();
        } else if (v.getId() == R.id.img) {
            if (updateCallBackListener != null)
                updateCallBackListener.onImageClick();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // versionD is read below, so the constructor must get a non-null value or this throws.
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.img);
        simpleDraweeView.setOnClickListener(this);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        // Image width is a share of the screen width, height follows the image's aspect scale
        int w = (int) ((float) ScreenUtils.getScreenWidth() * (versionD.imageScreenScale == 0 ? 0.5 : versionD.imageScreenScale));
        int h = (int) ((float) w * (versionD.imageScale == 0 ? 1 : versionD.imageScale));
        FrescoUtils.loadUrlIntoView(DeviceUtils.resizeImageUrl(versionD.image, w), simpleDraweeView);
        // The cast assumes the image sits in a RelativeLayout in this layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        params.width = w;
        params.height = h;
        simpleDraweeView.setLayoutParams(params);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public void setWarningCallBackListener(UpdateCallBack updateCallBackListener) {
        this.updateCallBackListener = updateCallBackListener;
    }

    public interface UpdateCallBack {
        void onImageClick();

        void onClose();

    }


    @Override
    public void onDismiss() {

    }

    private UpdateCallBack updateCallBackListener;

}
