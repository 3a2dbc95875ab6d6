package com.bb.aa.popup;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Callback interface for image viewer events
 */
public interface ImageViewerCallback {
    /**
     * Called when the visible image changes
     * 
     * @param popupView The image viewer popup view
     * @param position The current image position
     */
    void onImageChanged(ImageViewerPopupView popupView, int position);
}
