/*
 * Each constructor fills one pair of fields and leaves the other pair null, and run picks its path
 * by which subscriber is set. Both paths follow the same order: register a layout listener, stamp
 * the logo at the bottom left and a text at a corner, dismiss loading, round the corners, show the
 * bitmap, rebuild the text overlay and attach the four button listeners. It touches views, so it
 * must run on the UI thread.
 */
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
 * Runs on the UI thread once a network picture has decoded. It composites the logo and corner
 * text, rounds the corners and shows the result. Only then does it enable the share buttons.
 * Built from an ImageSubscriber it serves CommonShareActivity; built from a BitmapSubscriber it
 * serves ImageEditActivity and stamps the "suraName(sura:ayah)" caption.
 */
public class WatermarkRunnable implements Runnable {
    /**
     * Set only by the ImageSubscriber constructor, together with bitmap; null on the editor path.
     */
    public final ImageSubscriber subscriber;
    public final Bitmap bitmap;
    /**
     * Set only by the BitmapSubscriber constructor, together with photo; null on the share path.
     */
    public final BitmapSubscriber bitmapSubscriber;
    public final Bitmap photo;

    public WatermarkRunnable(ImageSubscriber subscriber, Bitmap bitmap) {
        this.subscriber = subscriber;
        this.bitmap = bitmap;
        this.bitmapSubscriber = null;
        this.photo = null;
    }

    public WatermarkRunnable(BitmapSubscriber subscriber, Bitmap photo) {
        this.subscriber = null;
        this.bitmap = null;
        this.bitmapSubscriber = subscriber;
        this.photo = photo;
    }

    @Override
    public void run() {
        // A non-null bitmapSubscriber marks the editor path; the share path below reads
        // subscriber, which is null there.
        if (bitmapSubscriber != null) {
            runForEditor();
            return;
        }
        // The listener is added before the bitmap is set, so the next layout pass sizes
        // photoEditorView to this bitmap's aspect ratio.
        CommonShareActivity.getPhotoEditorView(subscriber.activity).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        // With no picture colour, a fixed default colour and the ic_water_mark_withe logo are
        // used, as in saveAndShare.
        int maskedColor = Color.parseColor(DeviceUtils.isEmptyOrNull(subscriber.data.color) ? "#B0FFFFFF" : subscriber.data.color);
        Bitmap bitmapLogo = BitmapFactory.decodeResource(subscriber.activity.getResources(), TextUtils.isEmpty(subscriber.data.color) ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark);
        Bitmap combinedBitmap = BitmapUtils.overlayBottomLeft(subscriber.activity, bitmap, bitmapLogo, 13, 9);
        // On this path the corner text is an empty string.
        Bitmap textBitmap = BitmapUtils.drawTextAtCorner(subscriber.activity, combinedBitmap, "", ScreenUtils.spToPx(subscriber.activity, 10.0f), maskedColor, 15, 13);
        CommonShareActivity.dismissLoadingOnBitmap(subscriber.activity);
        Bitmap roundedBitmap = BitmapUtils.roundCorners(textBitmap, 25.0f);
        CommonShareActivity.getPhotoEditorView(subscriber.activity).getSource().setImageBitmap(roundedBitmap);
        // Rebuilding the overlay from the current toggles also clears shareUri, so a share after
        // this decode renders again.
        CommonShareActivity.refreshShareText(subscriber.activity, CommonShareActivity.getScriptureToggle(subscriber.activity).isChecked(), CommonShareActivity.getTranslationToggle(subscriber.activity).isChecked());

        // Attaching the listeners last keeps the buttons inert until a composited image is on
        // screen.
        CommonShareActivity.getDownloadButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getFacebookButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getWhatsappButton(subscriber.activity).setOnClickListener(subscriber.activity);
        CommonShareActivity.getMoreButton(subscriber.activity).setOnClickListener(subscriber.activity);
    }

    private void runForEditor() {
        ViewTreeObserver viewTreeObserver = bitmapSubscriber.activity.photoEditorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ResizeLayoutListener(this));

        // Example: suraName "Al-Fatiha" with sura 1 and ayah 2 gives "Al-Fatiha(1:2)".
        String albumName = bitmapSubscriber.activity.suraName
                + "(" + bitmapSubscriber.activity.ayahInfo.sura + ":" + bitmapSubscriber.activity.ayahInfo.ayah + ")";
        String color = DeviceUtils.isEmptyOrNull(bitmapSubscriber.picData.color) ? "#B0FFFFFF" : bitmapSubscriber.picData.color;
        int textColor = Color.parseColor(color);
        int watermarkRes = TextUtils.isEmpty(bitmapSubscriber.picData.color) ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark;
        Bitmap watermark = BitmapFactory.decodeResource(bitmapSubscriber.activity.getResources(), watermarkRes);
        Bitmap resultBmp = BitmapUtils.overlayBottomLeft(bitmapSubscriber.activity, photo, watermark, 13, 9);
        resultBmp = BitmapUtils.drawTextAtCorner(bitmapSubscriber.activity,
                resultBmp,
                albumName,
                ScreenUtils.spToPx(bitmapSubscriber.activity, 10.0F),
                textColor,
                15,
                13);
        bitmapSubscriber.activity.hideLoading();
        resultBmp = BitmapUtils.roundCorners(resultBmp, 25.0f);
        bitmapSubscriber.activity.photoEditorView.getSource().setImageBitmap(resultBmp);
        // The editor screen rebuilds its text through applySelectedText from the same two toggles,
        // after the bitmap is shown and before its buttons are wired.
        bitmapSubscriber.activity.applySelectedText(bitmapSubscriber.activity.scriptureToggle.isChecked(),
                bitmapSubscriber.activity.translationToggle.isChecked());
        bitmapSubscriber.activity.downloadButton.setOnClickListener(bitmapSubscriber.activity);
        bitmapSubscriber.activity.facebookButton.setOnClickListener(bitmapSubscriber.activity);
        bitmapSubscriber.activity.whatsappButton.setOnClickListener(bitmapSubscriber.activity);
        bitmapSubscriber.activity.moreButton.setOnClickListener(bitmapSubscriber.activity);
    }
}
