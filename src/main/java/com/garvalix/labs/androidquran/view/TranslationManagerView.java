/*
 * Renders one row of a translation list and drives its select, download and delete flow.
 * setTranslationData stores the item, themes the row for night mode and sets the trailing icon
 * from getTranslationState, which compares the item with the saved selected translation and the
 * downloaded-id record. Tapping the row selects a downloaded item or asks to download a missing
 * one. Tapping the icon asks to delete a downloaded item or cancels a running download. A finished
 * download marks the id downloaded, saves it as the selection and notifies the
 * ItemSelectedListener so the host can refresh its rows.
 */
package com.garvalix.labs.androidquran.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.app.dialog.ConfirmDialog;
import com.bb.aa.ob.DownloadTask;
import com.app.download.listener.DownloadProgressListener;
import com.app.imageutil.Logger;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.TranslationData;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.File;

public class TranslationManagerView extends FrameLayout implements View.OnClickListener {

    private TextView txtTitle;
    private TextView txtSubTitle;
    private ImageView imgSelect;
    private ProgressBar progressBar;
    private View clContentView;
    private SimpleDraweeView imgCountry;


    /**
     * Item this row shows; replaced on every setTranslationData call and read by the state checks,
     * dialogs and download callbacks, so it must be set before any of them run.
     */
    private TranslationData mTranslationData;

    /**
     * Also set through setOnItemSelectedListener; while null, selection changes from a tap or a
     * finished download are not reported.
     */
    public ItemSelectedListener onItemSelectedListener;

    public static final String TRANSLATION_DOWNLOAD_KEY="TRANSLATION_DOWNLOAD_KEY";

    /**
     * Set true in startDownload and back to false only by the listener's onFinished or onFailed;
     * cancelDownload acts only while it is true.
     */
    private boolean isDownloading;
    private DownloadTask downloadTask;

    /**
     * Values returned by getTranslationState and switched on by setIconState, onClickSel and
     * onClickContent.
     */
    public static final int IS_SELECTED = 1;
    public static final int IS_DOWNLOADED = 2;
    public static final int NOT_DOWNLOADED = 3;


    public TranslationManagerView(Context context) {
        this(context, null);
    }

    public TranslationManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslationManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children directly to this
        // FrameLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_translation_manager, this);
        txtTitle = findViewById(R.id.txt_title);
        txtSubTitle = findViewById(R.id.txt_sub_title);
        imgSelect = findViewById(R.id.img_select);
        progressBar = findViewById(R.id.progress_download);
        clContentView = findViewById(R.id.cl_content);
        imgCountry = findViewById(R.id.img_country);
        // Both the content area and the icon send taps to onClick, which dispatches on the view
        // id.
        findViewById(R.id.cl_content).setOnClickListener(this);
        imgSelect.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_select) {
            onClickSel();
        } else if (v.getId() == R.id.cl_content) {
            onClickContent();
        }
    }

    public void setTranslationData(TranslationData translationData) {
        this.mTranslationData = translationData;
        // The theme is applied again on every bind, so a change of night mode shows only after the
        // row is bound again.
        setViewTheme();
        txtTitle.setText(translationData.getName());
        String translator = translationData.getTranslator();
        if (DeviceUtils.isNotEmpty(translator)) {
            txtSubTitle.setText(translator);
            txtSubTitle.setVisibility(VISIBLE);
        } else {
            txtSubTitle.setVisibility(GONE);
        }
        FrescoUtils.loadUrlIntoView(translationData.getIcon(), imgCountry);
        // Runs last because it reads the mTranslationData stored above.
        setIconState();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setViewTheme() {
        boolean isNightMode = AppPreferences.getInstance(getContext()).isNightMode();
        clContentView.setBackgroundResource(isNightMode ? R.drawable.main_item_selector_night : R.drawable.main_item_selector);
        txtTitle.setTextColor(getResources().getColor(isNightMode ? R.color.color_7c7c7c : R.color.light_black));
        txtSubTitle.setTextColor(getResources().getColor(isNightMode ? R.color.color_6c6c6c : R.color.light_gray));

        progressBar.setProgressDrawable(getResources().getDrawable(isNightMode ? R.drawable.bg_progress_download_night : R.drawable.bg_progress_download));
    }

    /**
     * Checks the saved selection first and the download record second. Example: saved selection id
     * 5 with this item id 5 gives IS_SELECTED; item id 7 recorded as downloaded gives
     * IS_DOWNLOADED; item id 7 not recorded gives NOT_DOWNLOADED. With no saved selection the
     * result is NOT_DOWNLOADED without consulting the download record.
     */
    private int getTranslationState() {
        TranslationData translationData = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedTranslation();
        if (translationData != null) {
            if (translationData.getId() == mTranslationData.getId()) {
                return IS_SELECTED;
            } else if (QuranUtils.isTranslationDownloaded(mTranslationData.getId())) {
                return IS_DOWNLOADED;
            } else {
                return NOT_DOWNLOADED;
            }
        }
        return NOT_DOWNLOADED;
    }


    /**
     * Only sets the icon's look; what a tap on it does is decided in onClickSel from a fresh state
     * check, not from the drawable shown here.
     */
    private void setIconState() {
        int translationState = getTranslationState();
        switch (translationState) {
            case IS_SELECTED:
                imgSelect.setVisibility(VISIBLE);
                imgSelect.setImageResource(R.drawable.ic_checkbox_checked);
                break;
            case IS_DOWNLOADED:
                if (mTranslationData.getId() != -999) {
                    //未选中已经下载展示删除按钮
                    imgSelect.setVisibility(VISIBLE);
                    imgSelect.setImageResource(R.drawable.ic_delete_trans);
                } else {
                    //不在列表选中api默认没法删除
                    imgSelect.setVisibility(GONE);
                }
                break;
            case NOT_DOWNLOADED:
                imgSelect.setVisibility(GONE);
                break;
        }
    }

    /**
     * Any state other than IS_DOWNLOADED goes to cancelDownload, which does nothing unless a
     * download is running, so tapping the checkbox of the selected item has no effect.
     */
    private void onClickSel() {
        if (getTranslationState() == IS_DOWNLOADED) {
            displayDeleteDialog();
        } else {
            cancelDownload();
        }

    }

    private void displayDeleteDialog() {
        // The dialog needs the support fragment manager, so when the context is not an
        // AppCompatActivity the tap does nothing.
        if (getContext() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getContext();
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    getContext().getResources().getString(
                            R.string.str_delete_tips),
                    getContext().getResources().getString(
                            R.string.str_download_cancel),
                    getContext().getResources().getString(
                            R.string.str_delete_confirm));
            dialog.show(activity.getSupportFragmentManager());
            // The file is deleted and the event logged only from onResult; onDismiss is empty, so
            // closing the dialog that way leaves the translation in place.
            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onResult(int policyIndex, Object args) {
                    dialog.dismiss();
                    deleteTranslation();
                    Bundle bundle = new Bundle();
                    bundle.putString("language", mTranslationData.getName());
                    EventTracker.logEventWithParams(30099, bundle);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * The path must match the one startDownload writes to: the base path plus
     * getTranslationDbName. A missing file is tolerated. The downloaded id is removed even if
     * the delete call fails, so the next state check gives NOT_DOWNLOADED.
     */
    private void deleteTranslation() {
        String dbName = QuranUtils.getTranslationDbName(mTranslationData);
        String dirPath = QuranUtils.getDatabasesDir(BaseApp.getInstance());
        File file = new File(dirPath + File.separator + dbName);
        if (file.exists()) {
            file.delete();
        }
        // Hides the icon directly instead of recomputing the state through setIconState.
        imgSelect.setVisibility(GONE);
        QuranUtils.clearTranslationDownloaded(mTranslationData.getId());

    }

    /**
     * A downloaded item becomes the saved selection and the listener is told. IS_SELECTED matches
     * neither branch, so tapping the current selection does nothing.
     */
    private void onClickContent() {
        int translationState = getTranslationState();
        if (translationState == IS_DOWNLOADED) {
            AppPreferences.getInstance(getContext()).setSelectedTranslation(mTranslationData);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected();
            }
            Bundle bundle = new Bundle();
            bundle.putString("language", mTranslationData.getName());
            EventTracker.logEventWithParams(30096, bundle);
            return;
        }
        if (translationState == NOT_DOWNLOADED) {
            displayDownloadConfirmDialog();
        }

    }

    private void displayDownloadConfirmDialog() {
        if (getContext() instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) getContext();
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    getContext().getResources().getString(
                            R.string.str_download_tips),
                    getContext().getResources().getString(
                            R.string.str_download_cancel),
                    getContext().getResources().getString(
                            R.string.str_download_confirm));
            dialog.show(activity.getSupportFragmentManager());
            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onResult(int policyIndex, Object args) {
                    dialog.dismiss();
                    // The download starts only from the dialog's onResult; closing the dialog
                    // otherwise starts nothing.
                    startDownload();
                    Bundle bundle = new Bundle();
                    bundle.putString("language", mTranslationData.getName());
                    EventTracker.logEventWithParams(30097, bundle);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }


    private void startDownload() {
        String download = mTranslationData.getDownload();
        // An empty url shows a toast and returns before any view changes, so the row keeps its
        // previous look.
        if (DeviceUtils.isEmptyOrNull(download)) {
            ToastUtils.showLongToast("url is empty");
            return;
        }
        // Same directory that deleteTranslation builds its path from.
        String downloadDirPath = QuranUtils.getDatabasesDir(getContext());

        Logger.info("downloading %s to %s", download, downloadDirPath);
        //设置文件名称
        String dbName = QuranUtils.getTranslationDbName(mTranslationData);

        // The file name comes from getTranslationDbName, which deleteTranslation also uses. Both
        // must keep agreeing or deletes miss the file.
        DownloadTask.DownloadTaskBuilder taskBuilder = new DownloadTask.DownloadTaskBuilder(download, downloadDirPath, dbName);
        taskBuilder.setThreadCount(100);
        taskBuilder.setAllowResume(false);
        downloadTask = taskBuilder.build();
        progressBar.setVisibility(VISIBLE);

        // The icon now shows cancel. Because the state stays NOT_DOWNLOADED until onFinished, a
        // tap on it reaches cancelDownload through onClickSel.
        imgSelect.setImageResource(R.drawable.ic_cancel_download);
        imgSelect.setVisibility(VISIBLE);
        isDownloading = true;
        downloadTask.setProgressListener(new DownloadProgressListener() {
            @Override
            public void onReady() {
                super.onReady();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (progressBar != null) {
                    progressBar.setVisibility(GONE);
                }
                Bundle bundle = new Bundle();
                bundle.putString("language", mTranslationData.getName());
                EventTracker.logEventWithParams(30098, bundle);
                isDownloading = false;
                AppPreferences.getInstance(TranslationManagerView.this.getContext()).setSelectedTranslation(mTranslationData);
                QuranUtils.markTranslationDownloaded(mTranslationData.getId());
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected();
                }
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onFailed(EndCause cause, Exception realCause) {
                super.onFailed(cause, realCause);
                isDownloading = false;
                if (progressBar != null) {
                    progressBar.setVisibility(GONE);
                }
                imgSelect.setVisibility(GONE);
            }
        });
    }

    /**
     * Hides the progress bar and icon and cancels the task; isDownloading itself is changed only
     * by the listener callbacks.
     */
    private void cancelDownload() {
        if (isDownloading) {
            imgSelect.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }
    }


    /**
     * Called after a translation becomes the saved selection, either from a row tap on a
     * downloaded item or from a finished download.
     */
    public interface ItemSelectedListener {
        void onItemSelected();
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }
}
