/*
 * Receives the decoded bitmap of a background image requested by ImageEditActivity.loadPicture and
 * hands it, along with the activity and the chosen PicData, to a WatermarkRunnable.
 */
package com.garvalix.labs.androidquran.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.evtator.common.widget.dialog.PicData;

public class BitmapSubscriber extends BaseBitmapDataSubscriber {
    public final ImageEditActivity activity;
    public final PicData picData;

    public BitmapSubscriber(ImageEditActivity activity, PicData picData) {
        this.activity = activity;
        this.picData = picData;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The result arrives on the pipeline's thread, so this work is posted to the UI thread.
        activity.runOnUiThread(new WatermarkRunnable(this, bitmap));
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {

    }
}
