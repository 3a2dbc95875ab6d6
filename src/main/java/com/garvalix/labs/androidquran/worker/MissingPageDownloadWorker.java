/*
 * doWork walks page numbers 1 to 604 in order and downloads only the images not yet present, so a
 * run after a retry skips the pages already fetched. Each download writes to a .part file beside
 * its target and renames it into place only after the whole body is written. That way a page file
 * appears under its final name only once its download completed. imagesDir is also used by
 * PartialPageCheckingWorker to find the same folder. The Factory passes its HTTP client to each
 * worker it makes.
 */
package com.garvalix.labs.androidquran.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.core.worker.WorkerFactory;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.ScreenInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the page images (page001.png to page604.png) missing from the Quran data folder's
 * images folder. The input "page_url_format" gives the address of a page, with %d for its number;
 * without it the work fails. A failed download retries later.
 */
public class MissingPageDownloadWorker extends Worker {

    public static final String KEY_PAGE_URL_FORMAT = "page_url_format";
    /**
     * Inclusive upper bound of the page loop in doWork.
     */
    private static final int PAGES = 604;

    public final OkHttpClient httpClient;

    public MissingPageDownloadWorker(@NonNull Context context, @NonNull WorkerParameters params, OkHttpClient httpClient) {
        super(context, params);
        this.httpClient = httpClient;
    }

    public static File imagesDir(Context context) {
        return new File(QuranUtils.getQuranDataDir(context), "images");
    }

    @NonNull
    @Override
    public Result doWork() {
        String urlFormat = getInputData().getString(KEY_PAGE_URL_FORMAT);
        // A missing format cannot be cured by running again, so the work fails instead of
        // retrying.
        if (urlFormat == null) {
            return Result.failure();
        }
        File dir = imagesDir(getApplicationContext());
        // mkdirs runs only when the folder is absent; if it cannot be created, the work fails for
        // good.
        if (!dir.exists() && !dir.mkdirs()) {
            return Result.failure();
        }
        try {
            for (int page = 1; page <= PAGES; page++) {
                // %03d with Locale.US pads to three ASCII digits: page 7 gives page007.png and
                // page 604 gives page604.png.
                File image = new File(dir, String.format(Locale.US, "page%03d.png", page));
                if (!image.exists()) {
                    // The page number fills the format's %d, with ASCII digits whatever the device
                    // locale.
                    download(String.format(Locale.US, urlFormat, page), image);
                }
            }
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        }
    }

    private void download(String url, File target) throws IOException {
        // The .part name keeps a half-written body from passing the exists check in doWork as a
        // finished page.
        File partial = new File(target.getPath() + ".part");
        try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or an absent body becomes an IOException, which doWork turns into a
            // retry.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Both streams close at the end of this block, before the rename below, so the part
            // file is complete when it is moved.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // A false return from renameTo becomes an IOException, so doWork retries instead of
        // counting the page as done.
        if (!partial.renameTo(target)) {
            throw new IOException("cannot move " + partial);
        }
    }

    public static class Factory implements WorkerFactory {
        public final com.app.core.info.QuranInfo quranInfo;
        public final QuranSettings quranSettings;
        public final ScreenInfo screenInfo;
        public final OkHttpClient httpClient;

        public Factory(com.app.core.info.QuranInfo quranInfo, QuranSettings quranSettings, ScreenInfo screenInfo, OkHttpClient httpClient) {
            this.quranInfo = quranInfo;
            this.quranSettings = quranSettings;
            this.screenInfo = screenInfo;
            this.httpClient = httpClient;
        }

        @Override
        public ListenableWorker makeWorker(Context context, WorkerParameters params) {
            return new MissingPageDownloadWorker(context, params, httpClient);
        }
    }
}
