/*
 * Puts an ayah's text over a chosen background picture, then saves or shares the result.
 * initStatusBar finds the views and reads the intent extras, then calls setupEditor, which takes
 * the background list from the intent or the network and passes it to populateList. Choosing a
 * background or switching the scripture and translation toggles redraws the text and clears
 * imageUri. While imageUri is set, the share buttons reuse it; otherwise saveAndShare renders a
 * new file first. Storage permission is requested with code 112, and successful share results are
 * counted into a daily mission in onStop.
 */
package com.garvalix.labs.androidquran.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.core.adapter.PicAdapter;
import com.bb.aa.api.TranslationFetcher;
import com.bb.aa.cache.ReadingRecord;
import com.bb.aa.cache.ShareImageCache;
import com.app.core.editor.PhotoEditor;
import com.app.core.editor.PhotoEditorListener;
import ja.burhanrashid52.photoeditor.SaveSettings;
import com.bb.aa.ha.JsonCallback;
import com.ads.mission.DailyMissionStore;
import androidx.core.app.ActivityCompat;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ImageSaver;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ShareHelper;
import com.bb.aa.util.StorageUtil;
import com.bb.aa.util.ToastUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.bb.aa.util.ColorUtils;





/**
 * Serves as click listener for the share buttons, editor listener and background picker listener;
 * its public fields are read by helper classes of this package such as BitmapSubscriber and
 * ResizeLayoutListener.
 */
public class ImageEditActivity extends BaseActivity implements View.OnClickListener,
        PhotoEditorListener, PicAdapter.PicSelectListener {
    public TextView titleBar;
    public ImageView backButton;
    public PicAdapter adapter;
    public RecyclerView recyclerView;
    public PhotoEditorView photoEditorView;
    public PhotoEditor photoEditor;
    public AppToggleButton scriptureToggle;
    public AppToggleButton translationToggle;
    public TextView downloadButton;
    public TextView facebookButton;
    public TextView whatsappButton;
    public TextView moreButton;
    /**
     * Ayah being shared, taken from the intent; applySelectedText and saveAndShare dereference it
     * without a null check.
     */
    public QuranAyahInfo ayahInfo;
    public String suraName;
    /**
     * Current background; its color, size and length set the text color, the text size and the
     * truncation limit in ellipsize.
     */
    public PicData picData;
    public ArrayList<ShareImgeData> imageList;
    /**
     * Uri of the last rendered file. Null means the current look has not been saved, so the next
     * share tap renders it first.
     */
    public Uri imageUri;
    /**
     * Action replayed after a permission grant: -1 download, 0 the facebook button, 1 the whatsapp
     * button, 2 the more button.
     */
    public int shareTarget = -1;
    /**
     * Number of activity results returned with RESULT_OK since the last onStop.
     */
    public int resultCount;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Runs from the one-second post in populateList and reads the picData field at that moment, so
     * a selection made during the delay is the one loaded.
     */
    private void loadNetPic() {
        loadPicture(picData);
    }

    private void loadFirstPic() {
        loadPicture(picData);
    }

    /**
     * Converts the server records into network PicData items for the picker, then shows the
     * current background from the intent or, if there is none, the first item.
     */
    public final void populateList(ArrayList<ShareImgeData> imageList) {
        List<PicData> lists = new ArrayList<>();
        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                PicData data = new PicData();
                // isNetPic makes onPicSelected and this method load picUrl through Fresco instead
                // of a drawable resource.
                data.isNetPic = true;
                data.picUrl = imageList.get(i).image;
                data.color = imageList.get(i).color;
                data.logo = imageList.get(i).logo;
                data.size = imageList.get(i).size;
                data.icon = imageList.get(i).icon;
                lists.add(data);
            }
        }
        adapter.setItems(lists);
        if (picData != null) {
            // A network background is fetched after a one-second delay on titleBar's message
            // queue. A resource background is set at once, and in that branch the four share
            // buttons get this activity as their click listener.
            if (picData.isNetPic) {
                titleBar.postDelayed(() -> loadNetPic(), 1000);
            } else {
                photoEditorView.getSource().setImageResource(picData.bigPicRes);
                downloadButton.setOnClickListener(this);
                facebookButton.setOnClickListener(this);
                whatsappButton.setOnClickListener(this);
                moreButton.setOnClickListener(this);
            }
            // Only the Arabic text is drawn here, matching the scripture toggle that setupEditor
            // turns on; an empty color falls back to white.
            if (ayahInfo != null) {
                String scripture = ellipsize(ayahInfo.arabicText);
                int color = TextUtils.isEmpty(picData.color) ? Color.WHITE : Color.parseColor(picData.color);
                drawText(scripture, color, picData.size);
            }
        } else {
            // With no background from the intent, the first list item becomes current and is
            // loaded after the same one-second delay.
            picData = lists.get(0);
            titleBar.postDelayed(() -> loadFirstPic(), 1000);
        }
    }

    //=========== 网络请求 ================
    public final void fetchShareList() {
        // On success the list is cached, kept in imageList and shown. A null data field changes
        // nothing, and any exception while showing the list is only logged.
        TranslationFetcher fetcher = new TranslationFetcher();
        fetcher.fetchShareImages(new JsonCallback<ShareImgeResponse>() {
            @Override
            public void onSuccess(ShareImgeResponse response) {
                try {
                    if (response.data != null) {
                        ShareImageCache.saveShareList(response.data);
                        imageList = response.data;
                        populateList(imageList);
                    }
                } catch (Exception e) {
                    LogUtils.logDebug(e.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtils.logDebug(message);
            }
        });
    }


    /**
     * Returns true only when the permission is already held. Otherwise it requests the permission
     * with code 112 and returns false, and onRequestPermissionsResult resumes the action.
     */
    public boolean ensurePermission(String permission) {
        boolean checkPermission = ColorUtils.checkPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!checkPermission) {
            int requestCode = 112;
            ActivityCompat.requestPermissions(this,
                    new String[]{permission}, requestCode);
        }

        return checkPermission;
    }

    /**
     * Renders the editor with a watermark into a new PNG in the share folder, then acts on
     * requestCode: -1 copies it to the media store, 0 and 1 open the facebook and whatsapp shares,
     * and any other value opens the general share.
     */
    @SuppressLint("MissingPermission")
    public final void saveAndShare(int requestCode) {
        // Taps that isRepeat300ms reports as repeats are dropped before any permission check or
        // rendering.
        if (DateUtils.isRepeat300ms()) {
            return;
        }
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // When this is false, nothing else runs now; the grant callback later calls this method
        // again with shareTarget.
        boolean havePermission = ensurePermission(permission);
        if (havePermission) {
            setLoadingCancelable(false);
            // The millisecond time gives each render its own file name, so a file handed to an
            // earlier share is not overwritten.
            String saveFileName = System.currentTimeMillis() + ".png";
            File targetDir = new File(StorageUtil.getShareImgPath());
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File dest = new File(StorageUtil.getShareImgPath()
                    + File.separator + saveFileName);

            try {
                dest.createNewFile();
                SaveSettings.Builder builder = new SaveSettings.Builder();
                builder.setTransparencyEnabled(true);
                builder.setClearViewsEnabled(true);
                SaveSettings saveSettings = builder.build();
                // The album name has the form suraName(sura:ayah); for example, sura 2 ayah 255
                // gives suraName(2:255).
                String albumName = suraName + "(" + ayahInfo.sura + ":" + ayahInfo.ayah + ")";
                // An empty background color selects the fixed fallback text color and the
                // ic_water_mark_withe drawable; otherwise the background's own color and
                // ic_water_mark are used.
                String color = DeviceUtils.isEmptyOrNull(picData.color) ? "#B0FFFFFF" : picData.color;
                int textColor = Color.parseColor(color);
                int watermarkRes = TextUtils.isEmpty(picData.color)
                        ? R.drawable.ic_water_mark_withe : R.drawable.ic_water_mark;
                photoEditor.saveWithWatermark(dest.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(@NonNull String imagePath) {
                        dismissLoading();
                        // From API 24 the file is wrapped by FileProvider, because file Uris
                        // passed to other apps are rejected on those versions; older versions use
                        // a plain file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(
                                    ImageEditActivity.this,
                                    "com.smart.religion.FileProvider",
                                    new File(imagePath));
                        } else {
                            imageUri = Uri.fromFile(new File(imagePath));
                        }
                        // The editor now shows the saved file, and the stored imageUri lets later
                        // share taps skip rendering until the text or background changes.
                        photoEditorView.getSource().setImageURI(imageUri);
                        // The download branch returns before the reading record, so only the three
                        // share branches mark the ayah as read.
                        if (requestCode == -1) {
                            Bitmap bitmap;
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(
                                        getContentResolver(), imageUri);
                                ImageSaver.saveBitmapToMediaStore(ImageEditActivity.this, bitmap);
                                ToastUtils.showLongToast("DownLoad Success");
                            } catch (IOException e) {
                                LogUtils.logDebug("Exception：" + e.getMessage());
                            }
                            return;
                        } else if (requestCode == 0) {
                            ShareHelper.shareToFacebook(ImageEditActivity.this,
                                    imageUri,
                                    getResources().getString(R.string.quran_share_text),
                                    true,
                                    12);
                        } else if (requestCode == 1) {
                            ShareHelper.shareToWhatsapp(ImageEditActivity.this,
                                    imageUri,
                                    getResources().getString(R.string.quran_share_text),
                                    true,
                                    11);
                        } else {
                            ShareHelper.shareToWhatsapp(ImageEditActivity.this, imageUri,
                                    getResources().getString(R.string.quran_share_text),
                                    false,
                                    13);
                        }
                        ReadingRecord.saveAyahRead(ayahInfo.sura, ayahInfo.ayah);
                    }

                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        // A failed save only closes the dialog; imageUri keeps its previous value.
                        dismissLoading();
                    }
                }, albumName, textColor, watermarkRes);
            } catch (IOException e) {
                LogUtils.logDebug("Exception：" + e.getMessage());
                dismissLoading();
            }
        }
    }

    public final void shareImage(int requestCode) {
        saveAndShare(requestCode);
    }

    // Lets the image loading helpers of this package close the loading dialog.
    void hideLoading() {
        dismissLoading();
    }

    public final void setShareTitle() {
        titleBar.setText("Share");
    }

    /**
     * Requests picUrl as a decoded image through the Fresco pipeline. With CallerThreadExecutor,
     * BitmapSubscriber runs on whichever thread delivers the result.
     */
    public final void loadPicture(PicData picData) {
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(picData.picUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    imagePipeline.fetchDecodedImage(request, this);

            dataSource.subscribe(
                    new BitmapSubscriber(this, picData),
                    CallerThreadExecutor.getInstance()
            );
        } catch (Exception exception) {
            LogUtils.logDebug(exception.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_info;
    }

    /**
     * Every view is wired before readIntentExtras and setupEditor, because setupEditor uses the
     * toggles and may call populateList, which needs adapter, titleBar and the share buttons.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        initStatusBarBlackText();
        titleBar = findViewById(R.id.titleBar);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(view -> onBackClicked(view));
        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        scriptureToggle = (AppToggleButton) findViewById(R.id.chk_scripture);
        translationToggle = (AppToggleButton) findViewById(R.id.chk_translation);
        recyclerView = findViewById(R.id.rv_back_list);
        // The backgrounds scroll horizontally, separated by the bg_devider drawable.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        Drawable drawable = ColorUtils.getDrawableById(this, R.drawable.bg_devider);
        divider.setDrawable(drawable);
        recyclerView.addItemDecoration(divider);
        adapter = new PicAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setSelectListener(this);
        downloadButton = findViewById(R.id.tv_share_download);
        facebookButton = findViewById(R.id.tv_share_facebook);
        whatsappButton = findViewById(R.id.tv_share_whatsapp);
        moreButton = findViewById(R.id.tv_share_more);
        readIntentExtras();
        setShareTitle();
        setupEditor();
    }

    @Override
    public void onPicSelected(PicData picData, int position) {
        this.picData = picData;
        imageUri = null;
        if (picData.isNetPic) {
            showLoading();
            loadPicture(picData);
        } else {
            photoEditorView.getSource().setImageResource(picData.bigPicRes);
            applySelectedText(scriptureToggle.isChecked(), translationToggle.isChecked());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            resultCount++;
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_share_download) {
            shareTarget = -1;
            saveAndShare(-1);
            EventTracker.logEvent2(30080);
        } else if (viewId == R.id.tv_share_facebook) {
            shareTarget = 0;
            if (imageUri != null) {
                ShareHelper.shareToFacebook(this,
                        imageUri,
                        getResources().getString(R.string.quran_share_text),
                        true,
                        12);
            } else {
                // shareImage(0) is the same as saveAndShare(0): render, then share.
                shareImage(0);
            }
            EventTracker.logEvent2(30081);
        } else if (viewId == R.id.tv_share_whatsapp) {
            shareTarget = 1;
            if (imageUri != null) {
                ShareHelper.shareToWhatsapp(this,
                        imageUri,
                        getResources().getString(R.string.quran_share_text),
                        true,
                        11);
            } else {
                shareImage(1);
            }
            EventTracker.logEvent2(30082);
        } else if (viewId == R.id.tv_share_more) {
            shareTarget = 2;
            if (imageUri != null) {
                ShareHelper.shareToWhatsapp(this,
                        imageUri,
                        getResources().getString(R.string.quran_share_text),
                        false,
                        13);
            } else {
                shareImage(2);
            }
            EventTracker.logEvent2(30083);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stored action is replayed only for code 112 when the first permission was granted; a
        // denial does nothing.
        if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveAndShare(shareTarget);
            }
        }
    }

    @Override
    public void onStop() {
        // This screen's shares since the last stop are added to the mission count, and only when
        // at least one share succeeded.
        DailyMission mission = DailyMissionStore.getMission(31);
        if (mission != null && resultCount > 0) {
            mission.count += resultCount;
            // Resetting after adding keeps the same results from being counted again at the next
            // stop.
            resultCount = 0;
            LogUtils.logWithTag("MISSION_HELPER", "share计数：" + mission.count);
            DailyMissionStore.saveMission(mission);
        }
        super.onStop();
    }

    public final void drawText(String text, int color, int pic_text_size) {
        photoEditor.addText(text, color, pic_text_size);
    }

    /**
     * Clears every editor view and imageUri, then draws one text block from the toggles: the
     * scripture, a blank line only when both toggles are on, then the first translation. For
     * example, both on gives "arabic" + "\n\n" + "translation". Nothing is drawn when the combined
     * text is empty.
     */
    public final void applySelectedText(boolean isScripture, boolean isTranslation) {
        resetEditor();
        imageUri = null;
        String scripture = "";
        String translation = "";
        if (isScripture) {
            scripture = ellipsize(ayahInfo.arabicText);
        }
        if (isTranslation) {
            // Only the first entry of ayahInfo.texts is used, and it is truncated on its own,
            // separately from the scripture.
            translation = ellipsize(ayahInfo.texts.get(0).getText().toString());
        }
        StringBuilder content = new StringBuilder();
        if (!DeviceUtils.isEmptyOrNull(scripture)) {
            content.append(scripture);
        }
        if (isScripture && isTranslation) {
            content.append("\n\n");
        }
        if (!DeviceUtils.isEmptyOrNull(translation)) {
            content.append(translation);
        }
        String text = content.toString();
        if (!DeviceUtils.isEmptyOrNull(text)) {
            // Same color rule as populateList: an empty color means white, otherwise it must be a
            // string Color.parseColor accepts.
            int color = TextUtils.isEmpty(picData.color) ? Color.WHITE : Color.parseColor(picData.color);
            drawText(content.toString(), color, picData.size);
        }
    }

    public final void resetEditor() {
        photoEditor.clearAll();
    }

    /**
     * Cuts the text to picData.length characters and appends "...". For example, a length of 50
     * and an 80-character ayah give 50 characters plus "..." (53 in all). A length of 0 leaves the
     * text unchanged, and with no picData the limit equals the text length, so nothing is cut.
     */
    public final String ellipsize(String text) {
        int curSize;
        if (picData != null) {
            curSize = picData.length;
        } else {
            curSize = text.length();
        }
        if (curSize == 0) {
            return text;
        }
        if (text.length() > curSize) {
            text = text.substring(0, picData != null ? picData.length : text.length()) + "...";
        }
        return text;
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        scriptureToggle.setChecked(false);
        translationToggle.setChecked(false);
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    public final void readIntentExtras() {
        // Extras are keyed quranAyahInfo, picData, imageList and suraName. Any of them may be
        // missing; a null imageList makes setupEditor fetch the list from the network.
        ayahInfo = (QuranAyahInfo) getIntent().getSerializableExtra("quranAyahInfo");
        picData = (PicData) getIntent().getSerializableExtra("picData");
        imageList = getIntent().getParcelableArrayListExtra("imageList");
        suraName = getIntent().getStringExtra("suraName");
    }

    /**
     * Builds the editor with pinch-scalable text. Each toggle gets its starting state before its
     * listener is attached, so those states cause no redraw or event.
     */
    public final void setupEditor() {
        PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditorView);
        builder.setPinchTextScalable(true);
        photoEditor = builder.build();
        photoEditor.setOnPhotoEditorListener(this);
        scriptureToggle.setChecked(true);
        scriptureToggle.setOnCheckedChangeListener(new AppToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AppToggleButton buttonView, boolean isChecked) {
                // Redraws with the new scripture state and the translation toggle's current state,
                // then logs type "1" for on and "0" for off.
                applySelectedText(isChecked, translationToggle.isChecked());
                Bundle bundle = new Bundle();
                if (isChecked) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "0");
                }
                EventTracker.logEventWithParams(30078, bundle);
            }
        });
        translationToggle.setChecked(false);
        translationToggle.setOnCheckedChangeListener(new AppToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(AppToggleButton buttonView, boolean isChecked) {
                // Same as the scripture toggle, with the roles swapped and its own event code.
                applySelectedText(scriptureToggle.isChecked(), isChecked);
                Bundle bundle = new Bundle();
                if (isChecked) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "0");
                }
                EventTracker.logEventWithParams(30079, bundle);
            }
        });
        // A list passed in the intent is shown at once; otherwise fetchShareList loads it and
        // calls populateList itself.
        if (imageList != null) {
            populateList(imageList);
        } else {
            fetchShareList();
        }
    }
}
