/*
 * Handles a zip resource: ensureResources starts ZipDownloader only when the zip is not yet
 * downloaded. findResourceFiles looks in the folder named after the zip without its extension for
 * an images entry and a JSON file.
 */
package com.app.util;

import android.content.Context;

import com.bb.aa.download.ZipDownloader;
import com.bb.aa.util.DeviceUtils;

import java.io.File;

public class PrayResourceHelper {

    public static void ensureResources(Context context, String zipName) {
        if (DeviceUtils.isEmptyOrNull(zipName)) {
            return;
        }
        ZipDownloader downloader = new ZipDownloader(context, zipName);
        if (!downloader.isDownloaded(context, zipName)) {
            downloader.start();
        }
    }

    public static String[] findResourceFiles(Context context, String zipName) {
        ZipDownloader downloader = new ZipDownloader(context, zipName);
        String dir = downloader.getDownloadDir() + DeviceUtils.getFileNameWithoutExt(zipName);
        File d = new File(dir);
        if (d.exists()) {
            File[] fs = d.listFiles();
            if (fs != null && fs.length > 0) {
                // Slot 0 holds the path of an entry whose name contains "images", and slot 1 holds
                // a .json file. Either slot may stay null, and a later match overwrites an earlier
                // one.
                String[] result = new String[2];
                for (File f : fs) {
                    if (f.getName().contains("images")) {
                        result[0] = f.getAbsolutePath();
                    } else if (f.getName().endsWith(".json")) {
                        result[1] = f.getAbsolutePath();
                    }
                }
                return result;
            }
        }
        // Null means the folder is missing or empty, which is different from an array with null
        // slots.
        return null;
    }

}
