package com.bb.aa.popup;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Interface for image loading operations
 */
public interface ImageLoader {
    /**
     * Load an image into the given image view
     * 
     * @param placeholderResId Resource ID for the placeholder image
     * @param imageUrl Source of the image to load
     * @param imageView Target image view
     */
    void loadImage(int placeholderResId, Object imageUrl, ImageView imageView);
    
    /**
     * Get the cache file for an image
     * 
     * @param context Application context
     * @param imageUrl Source of the image
     * @return Cache file
     */
    File getImageCacheFile(Context context, Object imageUrl);
}
