/*
 * Builds Android share intents for images and text and can pin them to the Facebook or WhatsApp
 * app. Any shared text gets the current user's inviter code appended as an icode parameter. Images
 * come either from a Bitmap saved into the app directory and exposed through a FileProvider, or
 * from shareImageWithCallback, which downloads a URL with OkDownload and hands the file's Uri
 * through a LiveData to the WhatsApp share. Each share opens a system chooser with
 * startActivityForResult, so the result returns under the caller's reqCode. Exceptions are logged
 * only when LogUtils is enabled, and every share except shareText also shows a toast.
 */
package com.bb.aa.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bb.aa.user.UserPrefs;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.base.BaseApp;
import com.liulishuo.okdownload.core.cause.EndCause;

public class ShareHelper {
    /**
     * The literal "undefined" becomes an empty string; icode is appended through
     * DeviceUtils.appendParam only when the stored user has a non-empty inviter code, otherwise
     * the input comes back unchanged. Callers pass whole share texts here, not only URLs.
     */
    public static String withInviteCode(String url) {
        if (!DeviceUtils.isEmptyOrNull(url) && url.equals("undefined")) {
            url = "";
        }
        //带上邀请码
        UserInfoDetail userInfoDetail = UserPrefs.getUserInfo();
        if (userInfoDetail != null) {
            String icode = userInfoDetail.inviterCode;
            if (!DeviceUtils.isEmptyOrNull(icode)) {
                url = DeviceUtils.appendParam(url, "icode", icode);
            }
        }
        return url;
    }

    /**
     * The bitmap is saved under shareFileName first so the FileProvider Uri that follows points at
     * an existing file; the authority string must match the provider declared for the app and is
     * the same one shareImageWithCallback uses.
     */
    public static Uri saveBitmapUri(Bitmap bitmap, String shareFileName) {
        ImageSaver.saveBitmapToAppDir(BaseApp.getInstance(), bitmap, shareFileName);
        return ImageSaver.getFileUri(BaseApp.getInstance(), shareFileName, "com.smart.religion.FileProvider");
    }


    /**
     * @param limitTarget true 限定 分享目标到 com.facebook.katana
     */
    public static void shareToFacebook(Activity activity, Uri shareUri, String content, boolean limitTarget, int reqCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            // When limitTarget is false, any app that accepts an image send can appear in the
            // chooser.
            if (limitTarget) {
                intent.setPackage("com.facebook.katana");
            }

            intent.putExtra("skip_preview", true);

            //双分享，文字 与 图片都分享
            if (DeviceUtils.isNotEmpty(content)) {
                // The invite code goes into the text itself; with empty content only the image is
                // sent.
                content = withInviteCode(content);
                intent.putExtra(Intent.EXTRA_TEXT, content);
            }

            //urgt 授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "Share"), reqCode);
        } catch (Exception ex) {
            // Any exception inside the try block shows this message, whatever its cause.
            ToastUtils.showLongToast("Please install facebook.");
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + ex.getMessage());
            }
        }
    }

    /**
     * 下载Bitmap完回调
     */
    public static void shareImageWithCallback(Activity activity, LifecycleOwner lifecycleOwner, String shareUrl, String content, boolean limitTarget, int reqCode) {
        // The cache file name is the hash code of URL plus content with ".jpg", so the same pair
        // always maps to the same path; setPassIfAlreadyCompleted(false) makes OkDownload download
        // again even when that file is already complete.
        com.liulishuo.okdownload.DownloadTask.Builder builder = new com.liulishuo.okdownload.DownloadTask.Builder(shareUrl, BaseApp.getInstance().getExternalCacheDir().getAbsolutePath(), (shareUrl + content).hashCode() + ".jpg");
        builder.setMinIntervalMillisCallbackProcess(30);
        builder.setPassIfAlreadyCompleted(false);
        com.liulishuo.okdownload.DownloadTask task = builder.build();
        // The LiveData carries the Uri from the download callback to the main thread; because it
        // is observed with lifecycleOwner, the WhatsApp share runs only while the owner is at
        // least started, and the observer is removed when the owner is destroyed.
        MutableLiveData<Uri> liveData = new MutableLiveData<>();
        liveData.observe(lifecycleOwner, uri -> {
            shareToWhatsapp(activity, uri, content, limitTarget, reqCode);
        });
        task.enqueue(new com.liulishuo.okdownload.core.listener.DownloadListener2() {
            @Override
            public void taskStart(com.liulishuo.okdownload.DownloadTask task) {
            }

            @Override
            public void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause) {
                // When the activity or owner is gone, nothing is posted, so no share starts for a
                // closed screen.
                if (activity.isFinishing() || activity.isDestroyed() || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                // Any end other than COMPLETED, such as an error or a cancel, ends here without a
                // share or a message.
                if (cause == EndCause.COMPLETED && task.getFile() != null) {
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, "com.smart.religion.FileProvider", task.getFile());
                    } else {
                        uri = Uri.fromFile(task.getFile());
                    }
                    // postValue is used because taskEnd may run off the main thread.
                    liveData.postValue(uri);
                }
            }
        });
    }


    /**
     * @param limitTarget true 限定 分享目标到 com.whatsapp
     */
    public static void shareToWhatsapp(Activity activity, Uri shareUri, String content, boolean limitTarget, int reqCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            if (limitTarget) {
                intent.setPackage("com.whatsapp");
            }
            
            intent.putExtra("skip_preview", true);

            //双分享，文字 与 图片都分享
            if (DeviceUtils.isNotEmpty(content)) {
                content = withInviteCode(content);
                intent.putExtra(Intent.EXTRA_TEXT, content);
            }

            //urgt 授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "Share"), reqCode);
        } catch (Exception ex) {
            ToastUtils.showLongToast("Please install whatsapp.");
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + ex.getMessage());
            }
        }
    }


    public static void shareText(Activity activity, String content, int reqCode) {
        try {
            Intent intent = new Intent();
            // No stream is attached here, so only the text is sent.
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_SEND);

            if (DeviceUtils.isNotEmpty(content)) {
                content = withInviteCode(content);
                intent.putExtra(Intent.EXTRA_TEXT, content);
            }

            //urgt 授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(intent, "Share"), reqCode);
        } catch (Exception ex) {
            // Unlike the other share methods, a failure here shows no toast.
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + ex.getMessage());
            }
        }
    }

    public static void shareTextToWhatsapp(Activity activity, String content, int reqCode) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setType("text/plain");
            sendIntent.setAction(Intent.ACTION_SEND);
            // This share is always pinned to WhatsApp and has no limitTarget switch.
            sendIntent.setPackage("com.whatsapp");

            sendIntent.putExtra("skip_preview", true);

            if (DeviceUtils.isNotEmpty(content)) {
                content = withInviteCode(content);
                sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            }

            //urgt 授权
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(sendIntent, "Share"), reqCode);
        } catch (Exception ex) {
            ToastUtils.showLongToast("Please install whatsapp.");
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + ex.getMessage());
            }
        }
    }
}
