/*
 * Captures a WebView's content as a bitmap and stores bitmaps as image files in one of three
 * places: the shared pictures collection through MediaStore, a folder under the external storage
 * root announced to the media scanner, or the app's own external files directory.
 * saveBitmapToMediaStore falls back to the legacy-folder writer on any failure other than an
 * IOException. saveBitmapToAppDir and getFileUri resolve the same directory and file name, so a
 * caller can save there first and then get a Uri to hand to other apps.
 */
package com.bb.aa.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageSaver {
    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    //截屏
    public static Bitmap captureWebView(WebView webView) {
        // The bitmap height is the content height times the current scale, plus 0.5 so the int
        // cast rounds to nearest: 1000 at scale 2.625 gives 2625.5, cast to 2625. The width is the
        // view's on-screen width, and RGB_565 takes two bytes per pixel with no alpha.
        float initialScale = webView.getScale();
        double webViewContentHeight = (webView.getContentHeight()
                * initialScale) + 0.5;
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), (int) webViewContentHeight,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Deletes depth first, children before their directory, because File.delete does not remove a
     * non-empty directory; a missing path does nothing and each delete result is ignored.
     */
    public static void deleteRecursive(String path) {
        File f = new File(path);
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else {
                for (String name : f.list()) {
                    deleteRecursive(path + File.separator + name);
                }
                f.delete();
            }
        }
    }

    public static Uri getFileUri(Context pContext, String fileName, String fileProviderName) {
        Uri getUri = null;
        File saveFile = pContext.getExternalFilesDir("");
        if (saveFile != null) {
            String toSaveFilePath = saveFile.getAbsolutePath();
            File toSaveFile = new File(toSaveFilePath, fileName);

            if (Build.VERSION.SDK_INT >= 24) {
                getUri = FileProvider.getUriForFile(
                        pContext,
                        fileProviderName,
                        toSaveFile);
            } else {
                getUri = Uri.fromFile(toSaveFile);
            }
        }
        return getUri;
    }

    public static void saveBitmapToLegacyDir(Context pContext, Bitmap pBitmap) {
        // A failed mkdir is swallowed here and then surfaces as an exception from the
        // FileOutputStream below, which is logged.
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "muslimlife/";
        File file = new File(savePath);
        try {
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
        String fileName = DeviceUtils.getJpegFileName();
        file = new File(savePath, fileName);
        try {
            OutputStream outputstream = new FileOutputStream(file);
            pBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputstream);
            outputstream.close();
            // The scan broadcast lets the gallery index the new JPEG; any failure before it is
            // only logged and no broadcast is sent.
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            localIntent.setData(Uri.fromFile(file));
            pContext.sendBroadcast(localIntent);
            LogUtils.logDebug("保存成功");
        } catch (Exception ex) {
            LogUtils.logDebug("保存失败：" + ex.getLocalizedMessage());
        }
    }

    public static void saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        Long DATE_TAKEN = System.currentTimeMillis();
        // Name and date columns come from one timestamp: the name at second resolution, the date
        // columns in seconds since the epoch, hence the division by 1000.
        String DISPLAY_NAME = String.format("muslimlife_%s.jpeg", new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(DATE_TAKEN)));
        ContentResolver contentResolver = context.getContentResolver();

        // ContentValues 为集合对象
        final ContentValues values = new ContentValues();

        // 对ContentValues 进行设置
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "muslimlife");
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, DISPLAY_NAME); // 文件名
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg"); // 类型
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, DATE_TAKEN / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, DATE_TAKEN / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_EXPIRES, System.currentTimeMillis() / 1000);
        // IS_PENDING 1 keeps the new row hidden from other apps until the bytes are written; the
        // update after the write clears it and DATE_EXPIRES together, on the cleared values object
        // so insert-time columns are not written again.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

        // 获取ResultFul Uri
        Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            try (OutputStream os = contentResolver.openOutputStream(insertUri)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
                    throw new IOException("Failed to compress");
                }
            }
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            values.putNull(MediaStore.Images.ImageColumns.DATE_EXPIRES);
            contentResolver.update(insertUri, values, null, null);
        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            contentResolver.delete(insertUri, null);
            LogUtils.logDebug("Exception:" + e.toString());
        } catch (Exception e) {
            // Any exception other than an IOException inside this block falls back to writing the
            // same bitmap to the legacy folder.
            saveBitmapToLegacyDir(context, bitmap);
        }
    }

    public static void saveBitmapToAppDir(Context pContext, Bitmap pBitmap, String fileName) {
        try {
            File saveFile = pContext.getExternalFilesDir("");
            if (saveFile != null) {
                String toSaveFilePath = saveFile.getAbsolutePath();
                File toSaveFile = new File(toSaveFilePath, fileName);

                OutputStream outputstream = new FileOutputStream(toSaveFile);
                // PNG is lossless, so the quality argument 60 is ignored; an existing file of the
                // same name is overwritten, and failures are logged only when LogUtils.enabled is
                // set.
                pBitmap.compress(Bitmap.CompressFormat.PNG, 60, outputstream);
                outputstream.close();
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug(e.getMessage());
            }
        }
    }

}
