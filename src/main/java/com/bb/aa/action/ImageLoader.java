/*
 * Static helpers that point Fresco drawees at images from app resources or URLs, and load Lottie
 * animations from files or app assets. Each Fresco method builds an ImageRequest, wraps it in a
 * controller that reuses the drawee's current one, and installs it on the view. The shorter
 * overloads only fill in defaults and delegate. The two Lottie methods differ: one reads JSON and
 * bitmaps from the filesystem through an image delegate, while the other parses from assets and
 * starts playback itself.
 */
package com.bb.aa.action;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.smart.religion.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 图片加载辅助工具
 */
public class ImageLoader {
    /**
     * 加载资源中的图片
     */
    public static void loadResImage(int drawableResId, SimpleDraweeView drawee) {
        loadResImageAnimated(drawableResId, drawee, true);
    }

    /**
     * 加载资源中的图片，并添加是否显示动画
     */
    public static void loadResImageAnimated(int drawableResId, SimpleDraweeView drawee, boolean autoPlayAnimations) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("res://mipmap/" + drawableResId))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Passing the drawee's current controller lets Fresco reuse it instead of allocating a new
        // one on each load.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(drawee.getController())
                .setAutoPlayAnimations(autoPlayAnimations);
        drawee.setController(builder.build());
    }

    /**
     * 加载URL图片，不指定Resize
     */
    public static void loadUrlImage(String url, SimpleDraweeView drawee) {
        // This path sets no resize options and no progressive rendering, and autoplay is on.
        loadUrlImageAnimated(url, "", drawee, true);
    }

    /**
     * 加载URL图片，设置Resize
     */
    public static void loadResizedUrlImage(String url, String lowUrl, int width, int height, SimpleDraweeView drawee) {
        loadResizedUrlImageAnimated(url, lowUrl, width, height, drawee, true);
    }

    /**
     * 加载URL图片，设置Resize，设置是否自动播放动画
     */
    public static void loadResizedUrlImageAnimated(String url, String lowUrl, int width, int height, SimpleDraweeView drawee,
                         boolean autoPlayAnimations) {
        // A null URL shows a colour resource instead and builds no request.
        if (url == null) {
            drawee.setImageResource(R.color.c_e8e8e8);
            return;
        }

        // ResizeOptions asks Fresco to downsample at decode time toward width by height, which
        // saves memory when a large source is shown in a small view.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(drawee.getController());

        // The low-res request is set every time this point is reached. Fresco shows its result
        // while the full-size request is still loading.
        builder.setLowResImageRequest(ImageRequest.fromUri(Uri.parse(DeviceUtils.nullToEmpty(lowUrl))));
        builder.setAutoPlayAnimations(autoPlayAnimations);
        drawee.setController(builder.build());
    }

    /**
     * 加载URL图片，设置是否自动播放动画，不设置Resize
     */
    public static void loadUrlImageAnimated(String url, String lowUrl, SimpleDraweeView drawee,
                         boolean autoPlayAnimations) {
        // A null URL or a null drawee returns without touching the view, so whatever it showed
        // before stays.
        if (url == null) {
            return;
        }

        if (null == drawee) {
            return;
        }

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(drawee.getController());

        builder.setLowResImageRequest(ImageRequest.fromUri(Uri.parse(DeviceUtils.nullToEmpty(lowUrl))));
        builder.setAutoPlayAnimations(autoPlayAnimations);
        drawee.setController(builder.build());
    }

    /**
     * 从本地文件加载Lottie动画及其图片资源
     */
    public static void loadLottieFromFiles(LottieAnimationView animationView, String imagesFolder,
                         String textFile, AnimatorListenerAdapter listenerAdapter) {
        File imagesDir = new File(imagesFolder);
        File textFileObj = new File(textFile);
        // Both the JSON file and the image folder must exist. Otherwise the call only logs and
        // leaves the view as it was.
        if (!textFileObj.exists() || !imagesDir.exists()) {
            LogUtils.logDebug("动画资源不存在");
            return;
        }

        // A non-null listener first removes every listener already on the view, so repeated loads
        // do not stack callbacks. Passing null keeps the old ones.
        if (listenerAdapter != null) {
            animationView.removeAllAnimatorListeners();
            animationView.addAnimatorListener(listenerAdapter);
        }

        try {
            FileInputStream inputStream = new FileInputStream(textFileObj);
            // The absolute path is captured for the delegate below, which resolves each asset as
            // folder + separator + the asset's file name, e.g. "img_0.png" under /x/images gives
            // /x/images/img_0.png.
            String dirPath = imagesDir.getAbsolutePath();

            animationView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset asset) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    Bitmap bitmap = null;
                    // A failed decode yields a null bitmap, whether BitmapFactory returns null or
                    // an exception is caught and logged.
                    try {
                        bitmap = BitmapFactory.decodeFile(dirPath + File.separator + asset.getFileName(), options);
                    } catch (Exception e) {
                        if (LogUtils.enabled) {
                            LogUtils.logDebug("Exception:" + e.getMessage());
                        }
                    }
                    return bitmap;
                }
            });
            // The JSON is parsed from the open stream with a null cache key, so the composition is
            // not cached under any key.
            animationView.setAnimation(inputStream, null);
        } catch (FileNotFoundException e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * 加载Lottie动画资源并播放
     */
    public static void playLottieAsset(Context context, LottieAnimationView view, String textFile, String imagesFolder, float scale, AnimatorListenerAdapter listener) {
        if (view == null) {
            return;
        }

        // The composition is read synchronously from the app's assets on the calling thread,
        // before the view is touched.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(context, textFile);
        // Cancelling and rewinding to progress 0 first makes a repeat call restart the animation
        // from its start.
        view.cancelAnimation();
        view.setProgress(0.0f);
        view.setComposition(composition);
        view.setImageAssetsFolder(imagesFolder);
        view.setScale(scale);
        // Existing listeners are kept here, so each call with a listener adds one more callback.
        if (listener != null) {
            view.addAnimatorListener(listener);
        }
        view.playAnimation();
    }
}
