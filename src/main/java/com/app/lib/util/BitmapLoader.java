package com.app.lib.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fetches and decodes one image through Fresco's pipeline and hands the bitmap to the subscriber
 * on the main thread.
 */
public final class BitmapLoader {
    public static void load(Context context, String url, BaseBitmapDataSubscriber subscriber) {
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        Fresco.getImagePipeline().fetchDecodedImage(request, context)
                .subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }
}
