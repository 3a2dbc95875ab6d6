package com.garvalix.labs.androidquran.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ScreenUtils;
import com.garvalix.labs.androidquran.R;

/**
 * Runs on the UI thread. It stamps the watermark and the "suraName(sura:ayah)" caption onto the
 * photo, rounds its corners, and shows it.
 */
public class WatermarkRunnable implements Runnable {
    public final BitmapSubscriber subscriber;
    public final Bitmap photo;

    public WatermarkRunnable(BitmapSubscriber subscriber, Bitmap photo) {
        this.subscriber = subscriber;
        this.photo = photo;
    }

    @Override
    public void run() {
        ViewTreeObserver viewTreeObserver = subscriber.activity.photoEditorView.getViewTreeObserver();
        // Resizes the editor to the photo's aspect ratio after the next layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(new ResizeLayoutListener(this));

        String albumName = subscriber.activity.suraName
                + "(" + subscriber.activity.ayahInfo.sura + ":" + subscriber.activity.ayahInfo.ayah + ")";
        String color = DeviceUtils.isEmptyOrNull(subscriber.picData.color) ? "#B0FFFFFF" : subscriber.picData.color;
        int textColor = Color.parseColor(color);
        int watermarkRes = TextUtils.isEmpty(subscriber.picData.color) ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark;
        Bitmap watermark = BitmapFactory.decodeResource(subscriber.activity.getResources(), watermarkRes);
        Bitmap resultBmp = BitmapUtils.overlayBottomLeft(subscriber.activity, photo, watermark, 13, 9);
        resultBmp = BitmapUtils.drawTextAtCorner(subscriber.activity,
                resultBmp,
                albumName,
                ScreenUtils.spToPx(subscriber.activity, 10.0F),
                textColor,
                15,
                13);
        // Closes the loading dialog that onPicSelected opened.
        subscriber.activity.hideLoading();
        resultBmp = BitmapUtils.roundCorners(resultBmp, 25.0f);
        subscriber.activity.photoEditorView.getSource().setImageBitmap(resultBmp);
        // Redraws the text after the new background, keeping the current toggle choices.
        subscriber.activity.applySelectedText(subscriber.activity.scriptureToggle.isChecked(),
                subscriber.activity.translationToggle.isChecked());
        // The share buttons only work once a network picture has been shown.
        subscriber.activity.downloadButton.setOnClickListener(subscriber.activity);
        subscriber.activity.facebookButton.setOnClickListener(subscriber.activity);
        subscriber.activity.whatsappButton.setOnClickListener(subscriber.activity);
        subscriber.activity.moreButton.setOnClickListener(subscriber.activity);
    }
}
