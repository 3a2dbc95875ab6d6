/*
 * Works out how far to shrink an image for decoding and display. computeSampleSize picks an
 * integer sample size for imageSize against targetSize, computeScale picks a float factor, and
 * computeImageSize picks the target size with per-side fallbacks. Sample sizes are then raised by
 * computeSampleSizeWithinLimit so no decoded side exceeds maxImageSize, which the static
 * initializer fills once from the GL maximum texture size with a floor of 2048.
 */
package com.app.imageutil;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageSizeUtils {

    /**
     * 计算图片解码的采样比例
     */
    public static int computeSampleSize(ImageSize imageSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean isFD) {
        int targetWidth = imageSize.getWidth();
        int targetHeight = imageSize.getHeight();
        int displayWidth = targetSize.getWidth();
        int displayHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {

            case FIT_INSIDE:
                if (isFD) {
                    int halfWidth = targetWidth / 2;
                    int halfHeight = targetHeight / 2;
                    // With isFD the scale stays a power of two; e.g. 4000x3000 into 500x500 halves
                    // to 2000x1500, doubles to 4, and stops once 500 and 375 no longer exceed 500.
                    while ((halfWidth / scale) > displayWidth || (halfHeight / scale) > displayHeight) { // ||
                        scale *= 2;
                    }
                } else {
                    // Without isFD the integer ratio is used directly: 4000x3000 into 500x400
                    // gives max(8, 7) = 8 here and min(8, 7) = 7 for CROP.
                    scale = Math.max(targetWidth / displayWidth, targetHeight / displayHeight); // max
                }
                break;

            case CROP:
                if (isFD) {
                    int halfWidth = targetWidth / 2;
                    int halfHeight = targetHeight / 2;
                    // CROP doubles only while both halved sides exceed the display, so one side
                    // may stay larger than the display.
                    while ((halfWidth / scale) > displayWidth && (halfHeight / scale) > displayHeight) { // &&
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(targetWidth / displayWidth, targetHeight / displayHeight); // min
                }
                break;
        }

        // An image smaller than the display yields 0 by integer division, which is not a usable
        // sample size.
        if (scale < 1) {
            scale = 1;
        }
        scale = computeSampleSizeWithinLimit(targetWidth, targetHeight, scale, isFD);

        return scale;
    }

    public static float computeScale(ImageSize imageSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
        int srcWidth = imageSize.getWidth();
        int srcHeight = imageSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        float scaleX = (float) srcWidth / targetWidth;
        float scaleY = (float) srcHeight / targetHeight;

        int destWidth;
        int destHeight;
        // FIT_INSIDE pins the axis with the larger ratio to the target, CROP the smaller; e.g.
        // 1000x500 into 200x200 with FIT_INSIDE gives 200x100 and returns 0.2.
        if (viewScaleType == ViewScaleType.FIT_INSIDE && scaleX >= scaleY || viewScaleType == ViewScaleType.CROP && scaleX < scaleY) {
            destWidth = targetWidth;
            destHeight = (int) (srcHeight / scaleX);
        } else {
            destWidth = (int) (srcWidth / scaleY);
            destHeight = targetHeight;
        }
        // Without powerOf2Scale only shrinking is returned and enlarging yields 1; with it any
        // change on both sides is returned, including factors above 1.
        if ((!powerOf2Scale && destWidth < srcWidth && destHeight < srcHeight)
                || (powerOf2Scale && destWidth != srcWidth && destHeight != srcHeight)) {
            return (float) destWidth / srcWidth;
        }
        return 1;
    }

    /**
     * 计算使图片不超过最大位图尺寸所需的最小采样比例
     */
    public static int computeMaxSampleSize(ImageSize imageSize) {
        int sourceWidth = imageSize.getWidth();
        int sourceHeight = imageSize.getHeight();

        int maximumBitmapSize = maxImageSize.getWidth();
        int maximumBitmapHeigh = maxImageSize.getHeight();

        // Each axis rounds its ratio up and the larger wins; e.g. 5000x3000 against a 4096 limit
        // gives max(2, 1) = 2.
        return Math.max((int) Math.ceil((float) sourceWidth / maximumBitmapSize),
                (int) Math.ceil((float) sourceHeight / maximumBitmapHeigh));
    }

    // 最大位图尺寸
    public static ImageSize maxImageSize;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int maxBitmapSize = Math.max(maxTextureSize[0], 2048);
        maxImageSize = new ImageSize(maxBitmapSize, maxBitmapSize);
    }

    /**
     * 增大采样比例，直到图片不超过最大位图尺寸
     */
    public static int computeSampleSizeWithinLimit(int width, int height, int scale, boolean isFD) {
        int maximumBitmapSize = maxImageSize.getWidth();
        int maximumBitmapHeigh = maxImageSize.getHeight();
        // Doubles for isFD to keep a power of two, otherwise steps by one; width 10000 against
        // 4096 ends at 4 with isFD and at 3 without.
        while ((width / scale) > maximumBitmapSize || (height / scale) > maximumBitmapHeigh) {
            if (isFD) {
                scale *= 2;
            } else {
                scale++;
            }
        }
        return scale;
    }

    public static ImageSize computeImageSize(ImageAware imageAware, ImageSize defaultSize) {
        int width = imageAware.getWidth();
        // Each side falls back on its own, so only an unknown dimension takes the default.
        if (width <= 0) { // 如果宽度小于等于0
            width = defaultSize.getWidth(); // 那么默认的图片的宽度
        }

        int height = imageAware.getHeight();
        if (height <= 0) {
            height = defaultSize.getHeight();
        }

        return new ImageSize(width, height); // 最终需要的图的大小
    }
}
