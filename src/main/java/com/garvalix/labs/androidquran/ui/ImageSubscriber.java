/*
 * Receives the result of the Fresco decode started in loadPicture and keeps the activity and the
 * PicData it was for. A decoded bitmap goes to a WatermarkRunnable posted on the UI thread, and a
 * failure does nothing.
 */
package com.garvalix.labs.androidquran.ui;

import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.evtator.common.widget.dialog.PicData;

public class ImageSubscriber extends BaseBitmapDataSubscriber {
    public final CommonShareActivity activity;
    public final PicData data;

    public ImageSubscriber(CommonShareActivity activity, PicData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        activity.runOnUiThread(new WatermarkRunnable(this, bitmap));
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
    }
}
