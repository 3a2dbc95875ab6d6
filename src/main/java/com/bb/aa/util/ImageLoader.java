/*
 * Gives two ways to fetch a bitmap. loadProgressive decodes a URI progressively through Fresco's
 * pipeline and passes results to a caller-supplied subscriber. loadBitmap goes through
 * ImageLoaderHolder and reduces its loading events to one callback with the bitmap or null.
 */
package com.bb.aa.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bb.aa.imageloader.ImageLoadingListener;
import com.bb.aa.loader.ImageLoaderHolder;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadProgressive(Context context, String localUri, BaseBitmapDataSubscriber subscriber){
        // An empty or null URI returns without calling the subscriber at all.
        if (!DeviceUtils.isEmptyOrNull(localUri)){
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(localUri))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco
                    .getImagePipeline()
                    .fetchDecodedImage(imageRequest, context);

            // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, so
            // the subscriber must not assume it is on the main thread.
            dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
            // The holder and controller built here are never attached to a view; only the data
            // source subscription delivers the image.
            DraweeHolder draweeHolder = DraweeHolder.create(
                    new GenericDraweeHierarchyBuilder(context.getResources())
                            .setFadeDuration(300)
                            .setProgressBarImage(new ProgressBarDrawable())
                            .build(), context);

            PipelineDraweeControllerBuilder controllerBuilder =
                    Fresco.newDraweeControllerBuilder()
                            .setOldController(draweeHolder.getController())
                            .setImageRequest(imageRequest);

            PipelineDraweeController controller = (PipelineDraweeController) controllerBuilder.build();

            controller.onClick();
        }
    }

    /**
     * Receives exactly one result per load: the bitmap on success, or null on failure or
     * cancellation.
     */
    public interface BitmapCallback {
        void onResult(Bitmap bitmap);
    }

    public static void loadBitmap(String uri, BitmapCallback callback) {
        // The start event is ignored. A null callback is allowed, and every outcome then does
        // nothing.
        ImageLoaderHolder.getInstance().loadImage(uri, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onResult(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }
}
