/*
 * Builds a share screen that lays the main and secondary text from the intent extras over a chosen
 * background picture. It renders the result to a PNG, then either saves it to the gallery or hands
 * it to a share helper. Pictures come first from a cache and then from a network fetch;
 * applyShareData turns them into PicData items for the horizontal list. It loads the current item
 * through Fresco, and the callback chain of ImageSubscriber and WatermarkRunnable composites the
 * watermark and only then enables the share buttons. shareUri holds the last rendered image and is
 * cleared whenever the picture or overlay changes, so the next share renders again. Activity
 * results returned with RESULT_OK are counted and added to a daily mission when the screen stops.
 */
package com.garvalix.labs.androidquran.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.bb.aa.cache.ShareImageCache;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.api.TranslationFetcher;
import com.bb.aa.editor.PhotoEditorListener;
import com.bb.aa.editor.WatermarkEditor;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ImageSaver;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ShareHelper;
import com.bb.aa.util.StorageUtil;
import com.bb.aa.util.ToastUtils;
import androidx.core.app.ActivityCompat;
import com.bb.aa.adapter.ShareAdapter;
import com.bb.aa.util.ColorUtils;
import com.ads.mission.DailyMissionStore;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.event.ShareImgeData;
import com.evtator.common.event.ShareImgeResponse;
import com.evtator.common.mission.api.bean.DailyMission;
import com.evtator.common.widget.AppToggleButton;
import com.evtator.common.widget.dialog.PicData;
import com.garvalix.labs.androidquran.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommonShareActivity extends BaseActivity implements View.OnClickListener, PhotoEditorListener, ShareAdapter.ShareItemListener {
    public TextView titleBar;
    public ImageView backButton;
    public PhotoEditorView photoEditorView;
    public WatermarkEditor photoEditor;
    public AppToggleButton scriptureToggle, translationToggle;
    public RecyclerView shareRecyclerView;
    public ShareAdapter shareAdapter;

    public TextView downloadButton, facebookButton, whatsappButton, moreButton;
    /**
     * Read from the intent extras in loadShareExtras; either may be absent and so null.
     */
    public String shareContent, subShareContent;
    public PicData currentPic;
    /**
     * Incremented for each activity result with RESULT_OK, whatever the request code, and moved
     * into the daily mission count in onStop.
     */
    public int shareCount;
    /**
     * URI of the last rendered PNG; null means the current picture and overlay have not been
     * rendered yet, so the share buttons call saveAndShare instead of reusing it.
     */
    public Uri shareUri;
    /**
     * Action for saveAndShare to resume after a permission grant: -1 for download, 0 and 1 for the
     * facebook and whatsapp buttons, 2 for the more button.
     */
    public int shareType = -1;

    // Static accessors used by the image loading callbacks.
    public static AppToggleButton getTranslationToggle(CommonShareActivity activity) {
        return activity.translationToggle;
    }

    public static void refreshShareText(CommonShareActivity activity, boolean hasScripture, boolean hasTranslation) {
        activity.updateOverlayText(hasScripture, hasTranslation);
    }

    public static TextView getFacebookButton(CommonShareActivity activity) {
        return activity.facebookButton;
    }

    public static TextView getWhatsappButton(CommonShareActivity activity) {
        return activity.whatsappButton;
    }

    public static TextView getMoreButton(CommonShareActivity activity) {
        return activity.moreButton;
    }

    public static AppToggleButton getScriptureToggle(CommonShareActivity activity) {
        return activity.scriptureToggle;
    }

    public static void setShareImages(CommonShareActivity activity, ArrayList list) {
        activity.applyShareData(list);
    }

    public static void dismissLoadingDialog(CommonShareActivity activity) {
        activity.dismissLoading();
    }

    public static Uri getShareUri(CommonShareActivity activity) {
        return activity.shareUri;
    }

    public static Uri setShareUri(CommonShareActivity activity, Uri uri) {
        activity.shareUri = uri;
        return uri;
    }

    public static PhotoEditorView getPhotoEditorView(CommonShareActivity activity) {
        return activity.photoEditorView;
    }

    public static void dismissLoadingOnFailure(CommonShareActivity activity) {
        activity.dismissLoading();
    }

    public static void dismissLoadingOnBitmap(CommonShareActivity activity) {
        activity.dismissLoading();
    }

    public static TextView getDownloadButton(CommonShareActivity activity) {
        return activity.downloadButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_share;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        // All views are found and wired here, and the order matters: initLists needs
        // photoEditorView and both toggles, and the overlay it may build reads the extras that
        // loadShareExtras stores first.
        titleBar = findViewById(R.id.titleBar);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });

        photoEditorView = findViewById(R.id.photoEditorView);
        scriptureToggle = findViewById(R.id.chk_scripture);
        translationToggle = findViewById(R.id.chk_translation);
        shareRecyclerView = findViewById(R.id.rv_back_list);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(RecyclerView.HORIZONTAL);
        shareRecyclerView.setLayoutManager(horizontalManager);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, RecyclerView.HORIZONTAL);
        dividerDecoration.setDrawable(ColorUtils.getDrawable(this, R.drawable.bg_devider));
        shareRecyclerView.addItemDecoration(dividerDecoration);
        // The adapter reports picks to this activity through onPicSelected.
        shareAdapter = new ShareAdapter(this);
        shareRecyclerView.setAdapter(shareAdapter);
        shareAdapter.setItemListener(this);

        // These four buttons get their click listener only once a picture is shown, in
        // applyShareData for local pictures and in WatermarkRunnable for network ones, so they do
        // nothing before that.
        downloadButton = findViewById(R.id.tv_share_download);
        facebookButton = findViewById(R.id.tv_share_facebook);
        whatsappButton = findViewById(R.id.tv_share_whatsapp);
        moreButton = findViewById(R.id.tv_share_more);

        loadShareExtras();
        setTitleText();
        initLists();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void loadCurrentPic() {
        loadPicture(currentPic);
    }

    public final void setTitleText() {
        titleBar.setText("Share");
    }

    @Override
    public void onItemClick(View view, String value, int pos) {

    }

    @Override
    public void onPicSelected(PicData pic, int pos) {
        currentPic = pic;
        // Clearing shareUri forces the next share to render with the new picture.
        shareUri = null;
        // Network pictures show a loading dialog and decode asynchronously, and WatermarkRunnable
        // adds the overlay back later; local pictures are set at once from bigPicRes and the
        // overlay is rebuilt right away.
        if (pic.isNetPic) {
            showLoading();
            loadPicture(pic);
        } else {
            photoEditorView.getSource().setImageResource(pic.bigPicRes);
            updateOverlayText(scriptureToggle.isChecked(), translationToggle.isChecked());
        }
    }

    public final void loadPicture(PicData pic) {
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(pic.picUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The result is delivered through CallerThreadExecutor, on whichever thread produces
            // it, which is why ImageSubscriber posts its work to the UI thread.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, this);
            dataSource.subscribe(new ImageSubscriber(this, pic), CallerThreadExecutor.getInstance());
        } catch (Exception e) {
            LogUtils.logDebug(e.getMessage());
        }
    }

    public final void addTextOverlay(String text, int color, int size) {
        photoEditor.addText(text, color, size);
    }

    public final void updateOverlayText(boolean hasScripture, boolean hasTranslation) {
        // The editor is cleared before any text is added, and shareUri is reset so a share after
        // this change renders again.
        clearPhotoEditor();
        shareUri = null;
        // With no current picture the editor is left cleared and no text is added.
        if (currentPic == null) return;
        // A toggle that is off contributes an empty string; a toggle that is on contributes its
        // text cut to currentPic.length by truncateText.
        String scripture = hasScripture ? truncateText(shareContent) : "", translation = hasTranslation ? truncateText(subShareContent) : "";
        StringBuilder contentBuilder = new StringBuilder();
        if (!DeviceUtils.isEmptyOrNull(scripture)) {
            contentBuilder.append(scripture);
        }
        // The separator depends on the flags, not on the texts: with both toggles on and texts "A"
        // and "B" the result is "A\n\nB", and with only the first on it is "A".
        if (hasScripture && hasTranslation)
            contentBuilder.append("\n\n");
        if (!DeviceUtils.isEmptyOrNull(translation)) {
            contentBuilder.append(translation);
        }
        // Text colour is white when the picture has no colour, otherwise currentPic.color through
        // Color.parseColor, which throws IllegalArgumentException on an unparseable string; the
        // size comes from currentPic.size.
        if (!DeviceUtils.isEmptyOrNull(contentBuilder.toString()))
            addTextOverlay(contentBuilder.toString(), TextUtils.isEmpty(currentPic.color) ? Color.WHITE : Color.parseColor(currentPic.color), currentPic.size);
    }

    public final void clearPhotoEditor() {
        photoEditor.clear();
    }

    public final String truncateText(String text) {
        // currentPic must be non-null here; updateOverlayText checks that before calling.
        if (DeviceUtils.isEmptyOrNull(text)) return "";
        // A length of 0 means no limit.
        if (currentPic.length == 0)
            return text;
        // Example: with length 10, a 15-character text becomes its first 10 characters plus "...",
        // 13 characters in all, while a text of exactly 10 characters is returned unchanged.
        return text.length() > currentPic.length ? (text.substring(0, currentPic.length) + "...") : text;
    }

    @Override
    public void onEditorStart(ViewType viewType) {

    }

    @Override
    public void onEditorUpdate(ViewType viewType, int pos) {

    }

    @Override
    public void onEditorEnd(ViewType viewType) {

    }

    @Override
    public void onEditorItemClicked(ViewType viewType, int pos) {
        scriptureToggle.setChecked(false);
        translationToggle.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Counts every RESULT_OK result regardless of requestCode; onStop later moves the total
        // into the mission.
        if (resultCode == Activity.RESULT_OK) shareCount++;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Download always renders again with type -1, even when shareUri already holds a
        // rendering.
        if (id == R.id.tv_share_download) {
            // shareType is stored before saveAndShare so that, if saveAndShare has to wait for the
            // storage permission, onRequestPermissionsResult resumes the same action.
            shareType = -1;
            saveAndShare(-1);//downLoad
            EventTracker.logEvent2(30080);
        } else if (id == R.id.tv_share_facebook) {
            shareType = 0;
            // A rendered image is reused when present; otherwise retryShareAction renders one and
            // the save callback shares it with the same helper and arguments.
            if (shareUri != null)
                ShareHelper.shareToFacebook(this, shareUri, getResources().getString(R.string.quran_share_text), true, 12);
            else
                retryShareAction(0);
            EventTracker.logEvent2(30081);
        } else if (id == R.id.tv_share_whatsapp) {
            shareType = 1;
            if (shareUri != null)
                ShareHelper.shareToWhatsapp(this, shareUri, getResources().getString(R.string.quran_share_text), true, 11);
            else
                retryShareAction(1);
            EventTracker.logEvent2(30082);
        } else if (id == R.id.tv_share_more) {
            shareType = 2;
            // The more button calls the same whatsapp helper as whatsappButton, but with false and
            // 13 instead of true and 11.
            if (shareUri != null)
                ShareHelper.shareToWhatsapp(this, shareUri, getResources().getString(R.string.quran_share_text), false, 13);
            else
                retryShareAction(2);
            EventTracker.logEvent2(30083);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0x70 is the code ensureStoragePermission requests with, and a first grant result of 0
        // equals PackageManager.PERMISSION_GRANTED; on a grant the action in shareType runs again,
        // and a denial does nothing.
        if (requestCode == 0x70) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                saveAndShare(shareType);
            }
        }
    }


    /**
     * This activity's total is added to the mission count. It is saved
     * only when at least one share succeeded.
     */
    @Override
    public void onStop() {
        DailyMission dailyMission = DailyMissionStore.getMission(31);
        if (dailyMission != null && shareCount > 0) {
            dailyMission.count += shareCount;
            // Resetting the count after adding it keeps the same shares from being added again on
            // a later stop; if no mission is returned, the count is kept for the next stop.
            shareCount = 0;
            LogUtils.logWithTag("MISSION_HELPER", "share计数：" + dailyMission.count);
            DailyMissionStore.saveMission(dailyMission);
        }
        super.onStop();
    }

    public final void loadShareExtras() {
        shareContent = getIntent().getStringExtra("share_content");
        subShareContent = getIntent().getStringExtra("sub_share_content");
    }

    public final void initLists() {
        // The watermark editor wraps photoEditorView and reports editor events back here; every
        // overlay call goes through photoEditor, so it must be built before any picture is
        // applied.
        WatermarkEditor.Builder photoEditorBuilder = new WatermarkEditor.Builder(this, photoEditorView);
        photoEditorBuilder.setTouchEnabled(true);
        photoEditor = photoEditorBuilder.build();
        photoEditor.setPhotoEditorListener(this);
        // The initial states are set before the listeners are attached, so these calls cannot
        // reach them; the first overlay shows only the main text.
        scriptureToggle.setChecked(true);
        translationToggle.setChecked(false);

        // Each toggle change rebuilds the overlay from both current states and logs an event whose
        // type is "1" when checked and "0" when not.
        scriptureToggle.setOnCheckedChangeListener(new AppToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AppToggleButton view, boolean isChecked) {
                refreshShareText(CommonShareActivity.this, isChecked, translationToggle.isChecked());
                Bundle params = new Bundle();
                if (isChecked)
                    params.putString("type", "1");
                else
                    params.putString("type", "0");
                EventTracker.logEventWithParams(30078, params);
            }
        });
        translationToggle.setOnCheckedChangeListener(new AppToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AppToggleButton view, boolean isChecked) {
                refreshShareText(CommonShareActivity.this, scriptureToggle.isChecked(), isChecked);
                Bundle params = new Bundle();
                if (isChecked)
                    params.putString("type", "1");
                else
                    params.putString("type", "0");
                EventTracker.logEventWithParams(30079, params);
            }
        });
        // Cached pictures are shown at once, then a fresh fetch runs; on success applyShareData
        // runs a second time with the new list.
        List<ShareImgeData> data = ShareImageCache.get();
        if (CollectionUtils.isCollectionNotEmpty(data)) {
            applyShareData(new ArrayList<>(data));
        }
        fetchShareData();
    }

    public final void applyShareData(ArrayList<ShareImgeData> data) {
        List<PicData> dataList = new ArrayList<>();
        if (data.size() > 0) {
            // Every entry becomes a network PicData; fields not copied here, such as length and
            // bigPicRes, keep PicData's own initial values.
            for (int i = 0; i < data.size(); i++) {
                PicData picData = new PicData();
                picData.isNetPic = true;
                picData.picUrl = data.get(i).image;
                picData.color = data.get(i).color;
                picData.logo = data.get(i).logo;
                picData.size = data.get(i).size;
                picData.icon = data.get(i).icon;
                dataList.add(picData);
            }
        }
        shareAdapter.setItems(dataList);
        // On a later call, such as the network list after the cached one, the current selection is
        // kept rather than reset to the first item.
        if (currentPic != null) {
            if (currentPic.isNetPic) {
                // A network picture is decoded again after a 1000 ms delay posted on titleBar;
                // WatermarkRunnable enables its buttons once it is shown.
                titleBar.postDelayed(() -> loadCurrentPic(), 1000);
            } else {
                // Local pictures need no decode step to enable the buttons, so they are shown from
                // bigPicRes and the buttons are wired here.
                photoEditorView.getSource().setImageResource(currentPic.bigPicRes);
                downloadButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);
                whatsappButton.setOnClickListener(this);
                moreButton.setOnClickListener(this);
            }
            // The overlay follows the current toggle states.
            updateOverlayText(scriptureToggle.isChecked(), translationToggle.isChecked());
        } else {
            // With no selection yet, the first item becomes current and is loaded.
            currentPic = dataList.get(0);
            loadPicture(currentPic);
        }
    }

    public final void fetchShareData() {
        new TranslationFetcher().fetch(new JsonCallback<ShareImgeResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logDebug(msg);
            }

            @Override
            public void onSuccess(ShareImgeResponse response) {
                // Non-null data is cached before it is applied, so a later opening can show it at
                // once; exceptions from applying and failures of the request are only logged.
                try {
                    if (null != response.data) {
                        ShareImageCache.save(response.data);
                        setShareImages(CommonShareActivity.this, response.data);
                    }
                } catch (Exception e) {
                    LogUtils.logDebug(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts a request with
     * code 0x70, returns false, and the action resumes from onRequestPermissionsResult.
     */
    public boolean ensureStoragePermission(String permission) {
        boolean isGranted = ColorUtils.checkPermission(CommonShareActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!isGranted)
            ActivityCompat.requestPermissions(CommonShareActivity.this, new String[]{permission}, 0x70);
        return isGranted;
    }

    @SuppressLint("MissingPermission")
    public final void saveAndShare(int type) {
        // Returns at once when DateUtils.isRepeat300ms reports true, so nothing is rendered for
        // that call.
        if (DateUtils.isRepeat300ms()) return;
        if (ensureStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setLoadingCancelable(false);
            // The share directory is created if needed, and each render gets a new file named by
            // the current time in milliseconds plus ".png".
            File directory = new File(StorageUtil.getShareImgPath());
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File img = new File(StorageUtil.getShareImgPath() + File.separator + System.currentTimeMillis() + ".png");
            try {
                img.createNewFile();
                SaveSettings.Builder builder = new SaveSettings.Builder();
                builder.setTransparencyEnabled(true);
                builder.setClearViewsEnabled(true);
                SaveSettings watermarkOptions = builder.build();
                // When the picture has no colour, a fixed default colour string and the
                // ic_water_mark_withe logo are used; WatermarkRunnable makes the same choice, so
                // the saved file matches the shown one.
                int maskedColor = Color.parseColor(DeviceUtils.isEmptyOrNull(currentPic.color) ? "#B0FFFFFF" : currentPic.color);
                // saveImage renders the editor into the file and answers through onSuccess or
                // onFailure, with an empty string passed as the caption.
                photoEditor.saveImage(img.getAbsolutePath(), watermarkOptions, new WatermarkEditor.Callback() {
                    @Override
                    public void onSuccess(String imagePath) {
                        dismissLoadingDialog(CommonShareActivity.this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            setShareUri(CommonShareActivity.this, FileProvider.getUriForFile(CommonShareActivity.this,
                                    "com.smart.religion.FileProvider", new File(imagePath)));
                        } else {
                            setShareUri(CommonShareActivity.this, Uri.fromFile(new File(imagePath)));
                        }
                        // The rendered image replaces the editor source, so the screen shows what
                        // was shared, and shareUri stays set until the picture or overlay changes.
                        getPhotoEditorView(CommonShareActivity.this).getSource().setImageURI(getShareUri(CommonShareActivity.this));
                        // Type -1 copies the rendered image into MediaStore; 0 and 1 go to the
                        // facebook and whatsapp helpers, and every other value, 2 included, takes
                        // the last branch.
                        if (type == -1) {
                            try {
                                Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), getShareUri(CommonShareActivity.this));
                                ImageSaver.saveBitmapToMediaStore(CommonShareActivity.this, imageBitmap);
                                ToastUtils.showLongToast("DownLoad Success");
                            } catch (IOException e) {
                                LogUtils.logDebug("Exception：" + e.getMessage());
                            }
                        } else if (type == 0) {
                            ShareHelper.shareToFacebook(CommonShareActivity.this, getShareUri(CommonShareActivity.this), CommonShareActivity.this.getResources().getString(R.string.quran_share_text), true, 12);
                        } else if (type == 1) {
                            ShareHelper.shareToWhatsapp(CommonShareActivity.this, getShareUri(CommonShareActivity.this), CommonShareActivity.this.getResources().getString(R.string.quran_share_text), true, 11);
                        } else {
                            ShareHelper.shareToWhatsapp(CommonShareActivity.this, getShareUri(CommonShareActivity.this), CommonShareActivity.this.getResources().getString(R.string.quran_share_text), false, 13);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        dismissLoadingOnFailure(CommonShareActivity.this);
                    }
                }, "", maskedColor, TextUtils.isEmpty(currentPic.color) ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark);
            } catch (IOException e) {
                LogUtils.logDebug("Exception：" + e.getMessage());
                dismissLoading();
            }
        }
    }

    public final void retryShareAction(int type) {
        saveAndShare(type);
    }
}
