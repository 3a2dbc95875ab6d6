/*
 * Wraps the library's singleton ImageLoader. init hands it the configuration, and loadImage starts
 * a load whose four library callbacks are each passed straight on to the app's own listener type,
 * so callers never use the library's listener interface.
 */
package com.bb.aa.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.bb.aa.imageloader.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * The app's one Universal Image Loader, set up once at start (init) and then used to fetch
 * bitmaps, reporting to the app's ImageLoadingListener.
 */
public final class ImageLoaderHolder {
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    public static ImageLoaderHolder getInstance() {
        return instance;
    }

    public void init(ImageLoaderConfiguration configuration) {
        // Universal Image Loader must get this configuration before any load; the library throws
        // if loadImage runs first.
        ImageLoader.getInstance().init(configuration);
    }

    public void loadImage(String uri, ImageLoadingListener listener) {
        // The adapter calls the captured listener without a null check, so a non-null listener is
        // required.
        ImageLoader.getInstance().loadImage(uri, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // FailReason is the library's own type and is passed through unchanged.
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        });
    }
}
