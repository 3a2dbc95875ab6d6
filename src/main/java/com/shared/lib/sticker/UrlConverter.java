package com.shared.lib.sticker;

import android.net.Uri;

/**
 * Turns an image url string into the Uri that image views and pickers take.
 */
public final class UrlConverter {
    public static Uri convert(String url) {
        return Uri.parse(url);
    }
}
