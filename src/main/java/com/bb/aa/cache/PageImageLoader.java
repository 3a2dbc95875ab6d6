/*
 * getPages maps each page id through loadPage one after another. Each page is checked on disk,
 * downloaded if absent, then decoded. Failures come back as an error type in PageResult rather
 * than as an exception. The download uses a blocking OkHttp execute call, so the work runs on
 * whatever thread subscribes.
 */
package com.bb.aa.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.download.listener.PageResult;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.core.ScreenInfo;
import com.bb.aa.re.RemoteDataConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads Quran page images (page001.png …) from the "width<suffix>" folder of the Quran data
 * folder, downloading a missing page from the data server first. Each result carries the page
 * and its bitmap, or an error type: 1 storage missing, 3 download failed, 2 image unreadable.
 */
public class PageImageLoader {
    public final Context context;
    public final OkHttpClient okHttpClient;
    public final String widthParam;
    public final ScreenInfo screenInfo;
    public final QuranSettings quranSettings;

    public PageImageLoader(Context context, OkHttpClient okHttpClient, String widthParam, ScreenInfo screenInfo,
            QuranSettings quranSettings) {
        this.context = context;
        this.okHttpClient = okHttpClient;
        this.widthParam = widthParam;
        this.screenInfo = screenInfo;
        this.quranSettings = quranSettings;
    }

    public Observable<PageResult> getPages(Integer... pageIds) {
        return Observable.fromArray(pageIds).map(this::loadPage);
    }

    public PageResult loadPage(int page) {
        String dataDir = QuranUtils.getQuranDataDir(context);
        if (dataDir == null) {
            return new PageResult(page, null, 1);
        }
        // For example, page 7 gives "page007.png". Locale.US keeps the digits ASCII.
        String name = String.format(Locale.US, "page%03d.png", page);
        // The folder is dataDir followed directly by "width" and widthParam. With widthParam
        // "_1024" the file is <dataDir>width_1024/page007.png.
        File file = new File(dataDir + "width" + widthParam, name);
        if (!file.isFile()) {
            try {
                // The remote path mirrors the local folder name and file name.
                download(new RemoteDataConfig().getDataUrl() + "width" + widthParam + "/" + name, file);
            } catch (IOException e) {
                return new PageResult(page, null, 3);
            }
        }
        // A file that decodes to null stays on disk, so later calls return type 2 again without
        // downloading.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return new PageResult(page, bitmap, bitmap == null ? 2 : 0);
    }

    private void download(String url, File target) throws IOException {
        // The download goes into ".part" and is renamed only when complete. A half-written file
        // therefore never has the final name that the isFile check in loadPage treats as present.
        File partial = new File(target.getPath() + ".part");
        partial.getParentFile().mkdirs();
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        // A failed rename is reported as an IOException, which loadPage turns into error type 3.
        if (!partial.renameTo(target)) {
            throw new IOException("Cannot store " + target);
        }
    }
}
