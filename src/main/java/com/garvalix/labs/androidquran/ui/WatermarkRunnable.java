package com.garvalix.labs.androidquran.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ScreenUtils;
import com.garvalix.labs.androidquran.R;

/**
 * Runs on the UI thread once a network picture has decoded. It composites the logo and corner
 * text, rounds the corners and shows the result. Only then does it enable the share buttons.
 */
public class WatermarkRunnable implements Runnable {
    public final ImageSubscriber subscriber;
    public final Bitmap bitmap;

    public WatermarkRunnable(ImageSubscriber subscriber, Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Registered first so the next layout pass resizes the editor to this bitmap's aspect
        // ratio.
        CommonShareActivity.getPhotoEditorView(subscriber.activity).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        int maskedColor = Color.parseColor(DeviceUtils.isEmptyOrNull(subscriber.data.color) ? "#B0FFFFFF" : subscriber.data.color);
        // The white logo variant goes with pictures that have no color, matching the white text
        // fallback.
        Bitmap bitmapLogo = BitmapFactory.decodeResource(subscriber.activity.getResources(), TextUtils.isEmpty(subscriber.data.color) ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark);
        Bitmap combinedBitmap = BitmapUtils.overlayBottomLeft(subscriber.activity, bitmap, bitmapLogo, 13, 9);
        Bitmap textBitmap = BitmapUtils.drawTextAtCorner(subscriber.activity, combinedBitmap, "", ScreenUtils.spToPx(subscriber.activity, 10.0f), maskedColor, 15, 13);
        CommonShareActivity.dismissLoadingOnBitmap(subscriber.activity);
        Bitmap roundedBitmap = BitmapUtils.roundCorners(textBitmap, 25.0f);
        CommonShareActivity.getPhotoEditorView(subscriber.activity).getSource().setImageBitmap(roundedBitmap);
        // The editor's text is redrawn from the current toggle states on top of the new picture.
        CommonShareActivity.refreshShareText(subscriber.activity, CommonShareActivity.getScriptureToggle(subscriber.activity).isChecked(), CommonShareActivity.getTranslationToggle(subscriber.activity).isChecked());

        CommonShareActivity.getDownloadButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getFacebookButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getWhatsappButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getMoreButton(subscriber.activity).setOnClickListener(subscriber.activity);
    }

}
