package com.app.download.listener;

import android.graphics.Bitmap;

/**
 * The outcome of loading one page image: the bitmap, or null with the reason in errorType
 * (1 no storage, 2 unreadable file, 3 download failed, 4 no network; 0 when loaded).
 */
public class PageResult {
    public final int page;
    public final Bitmap bitmap;
    public final int errorType;

    public PageResult(int page, Bitmap bitmap, int errorType) {
        this.page = page;
        this.bitmap = bitmap;
        this.errorType = errorType;
    }

    public int getPage() {
        return page;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getErrorType() {
        return errorType;
    }
}
