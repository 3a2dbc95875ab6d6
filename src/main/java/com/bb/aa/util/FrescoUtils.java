/*
 * Loads images through Fresco into SimpleDraweeView and into its pipeline. loadImageFitWidth
 * resizes the view to the image's aspect ratio at a fixed width once the final image arrives.
 * loadUrlIntoView swaps in a new request while handing over the view's current controller.
 * prefetchImage starts a progressive decode in the pipeline and builds a detached holder and
 * controller that are never attached to any view.
 */
package com.bb.aa.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 图片加载Fresco
 */
public class FrescoUtils {

    public static void loadImageFitWidth(String uri, int width, SimpleDraweeView imgView) {
        //图片自适应网络图片的宽高
        try {
            // The layout params are captured now and changed later inside the listener, after the
            // image size is known.
            final ViewGroup.LayoutParams params = imgView.getLayoutParams();
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    if (imageInfo == null) {
                        return;
                    }
                    LogUtils.logChunked("SDV", "CW:" + width);
                    // Height is scaled to keep the image's aspect ratio at the given width. For
                    // example, width 600 and a 1200x800 image give params.height = 600*800/1200 =
                    // 400.
                    int imgHeight = imageInfo.getHeight();
                    int imgWidth = imageInfo.getWidth();
                    LogUtils.logChunked("SDV", "IW:" + imgWidth + ";IH:" + imgHeight);
                    params.width = width;
                    if (LogUtils.enabled) {
                        LogUtils.logChunked("SDV", "CH after:" + ((float) (width * imgHeight) / imgWidth));
                    }
                    params.height = (int) ((float) (width * imgHeight) / imgWidth);
                    // setLayoutParams is needed to apply the changed size; editing params alone
                    // does not trigger a new layout.
                    imgView.setLayoutParams(params);
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    if (LogUtils.enabled) {
                        // Load failures only print a stack trace, and only while logging is
                        // enabled; nothing is reported to the caller.
                        throwable.printStackTrace();
                    }
                }
            };
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setControllerListener(controllerListener)
                    .setAutoPlayAnimations(true)
                    .build();
            // Any exception while setting up, such as a null view, is swallowed and the view is
            // left unchanged.
            imgView.setController(controller);
        } catch (Exception ignored) {
        }
    }

    /**
     * 图片suri加载
     */
    public static void loadUrlIntoView(String localUri, SimpleDraweeView draweeView) {
        // Null input returns silently without touching the view.
        if (localUri == null || draweeView == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(localUri)).build();
        // Passing the existing controller as the old controller lets Fresco reuse it for the new
        // request.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(true);
        draweeView.setController(builder.build());
    }

    public static void prefetchImage(Context context, String localUri){
        // An empty or null URI does nothing.
        if (!DeviceUtils.isEmptyOrNull(localUri)){
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(localUri))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco
                    .getImagePipeline()
                    .fetchDecodedImage(imageRequest, context);
            // The subscriber ignores both results; its only effect is that the decode runs in the
            // pipeline. CallerThreadExecutor runs these callbacks on whatever thread delivers the
            // result.
            dataSource.subscribe(
                    new BaseBitmapDataSubscriber() {
                        // 图片下载完成
                        @Override
                        public void onNewResultImpl(Bitmap bitmap) {
                        }
                        // 图片下载失败
                        @Override
                        public void onFailureImpl(DataSource dataSource) {
                        }
                    },
                    CallerThreadExecutor.getInstance()
            );
            // The holder gets a 300 ms fade and a progress bar, but it is created only to supply a
            // controller and is never attached to a view.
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
}
