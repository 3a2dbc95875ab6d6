/*
 * Resolves the app's storage paths and measures the space its caches use. Paths hang off a root
 * that is the external storage directory when it is mounted and otherwise the internal cache
 * directory, which initInternalRoot must set first. getCacheSize adds up several folders and
 * Fresco's main disk cache using getFileSize, then formats the byte total with formatSize.
 */
package com.bb.aa.util;

import android.content.Context;
import android.os.Environment;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.math.BigDecimal;

public class StorageUtil {
    public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * Stays null until initInternalRoot runs, and getStorageRoot returns it as is, so that call is
     * needed before the unmounted fallback gives a real path.
     */
    public static String internalRoot = null;

    /**
     * The folder "makeImg/" in the external cache.
     */
    public static String getMakeImgPath(Context pContext) {
        return pContext.getExternalCacheDir().getPath() + "/makeImg/";
    }

    //初始化内部存储根目录
    public static void initInternalRoot(Context context) {
        internalRoot = context.getCacheDir().getPath();
    }

    public static String getStorageRoot() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //外存可用
            return externalRoot;
        } else {
            //使用内存
            return internalRoot;
        }
    }

    public static String getAppRootPath() {
        // Each folder path ends in a slash, so callers append a file name directly; the shareImg
        // folder is not counted by getCacheSize.
        return getStorageRoot() + "/mlm/";
    }


    //分享图片存储文件夹
    public static String getShareImgPath() {
        return StorageUtil.getAppRootPath() + "shareImg/";
    }

    //图片临时存储文件夹
    public static String getTempImgPath() {
        return StorageUtil.getAppRootPath() + "tempimg/";
    }


    //视屏存储文件夹
    public static String getVideoPath() {
        return StorageUtil.getAppRootPath() + "video/";
    }

    //安装包存储文件夹
    public static String getApkPath() {
        return StorageUtil.getAppRootPath() + "apk/";
    }

    public static String getCacheSize(Context pContext) {
        // -1 marks a failure before the first sum and formats as "0Byte"; if a later step throws,
        // the partly summed total is still returned.
        long cachesSize = -1;
        try {
            cachesSize = getFileSize(new File(getTempImgPath())) + getFileSize(new File(getApkPath()))
                    + getFileSize(new File(getVideoPath()));
            // Fresco缓存
            Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
            // trimToMinimum runs first, so measuring shrinks the Fresco disk cache as a side
            // effect and the size read is the size after trimming.
            cachesSize += Fresco.getImagePipelineFactory().getMainFileCache().getSize();
            // 应用内部cache目录
            cachesSize += getFileSize(pContext.getCacheDir());
            // /sdcard/Android/data/<application package>/cache
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cachesSize += getFileSize(pContext.getExternalCacheDir());
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }
        if (cachesSize >= 0) {
            return formatSize(cachesSize);
        } else {
            return "0Byte";
        }
    }

    /**
     * 递归计算目录下所有文件的大小
     *
     * @throws Exception
     */
    public static long getFileSize(File dir) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory, so those count
            // 0; a file passed directly is not measured, only files found inside directories.
            File flist[] = dir.listFiles();
            if (flist != null && flist.length > 0) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + getFileSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }

                }
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String formatSize(double size) {
        // Each branch divides by 1024 and rounds half up to two places: 1536 gives 1.5, shown as
        // "1.50KB". Below 1024 the double is printed as is, so 500 shows "500.0Byte"; sizes of
        // 1024 GB or more reach the TB branch.
        double kiloByte = 1024.0; //1024
        if (size < kiloByte) {
            return size + "Byte";
        }
        size = size / kiloByte;
        if (size < kiloByte) {
            return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        size = size / kiloByte;
        if (size < kiloByte) {
            return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        } else {
            size = size / kiloByte;
            if (size < kiloByte) {
                return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "GB";
            } else {
                return new BigDecimal(size / kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "TB";
            }
        }
    }
}
