/*
 * Builds and installs the Fresco image pipeline on an IO thread, started from App.initAsync. It
 * sets a memory cache sized from App.memoryCacheBytes and two disk caches under the app cache's
 * fresco folder, and it routes trim requests through its own registry. It then waits on the shared
 * latch until App's HTTP client exists and builds an OkHttp-backed config. Last, it initialises
 * Fresco, maps system memory callbacks to trim calls, and counts down App.initLatch.
 */
package com.smart.religion.app;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.base.core.file.FileHelper;
import com.bb.aa.qh.MemoryCacheSupplier;
import com.bb.aa.client.HttpClient;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArraySet;

public class FrescoInitTask extends ThreadUtils.SimpleTask<ImagePipelineConfig> {
    private final App app;
    private final CountDownLatch latch;
    /**
     * Copy-on-write, so trimAll can iterate while Fresco registers or unregisters trimmables from
     * other threads.
     */
    private final Set<MemoryTrimmable> trimmables = new CopyOnWriteArraySet<>();

    public FrescoInitTask(App app, CountDownLatch latch) {
        this.app = app;
        this.latch = latch;
    }

    @Override
    public ImagePipelineConfig doInBackground() throws Throwable {
        DiskCacheConfig normalDiskCacheName;
        DiskCacheConfig smallDiskCacheConfig;
        MemoryCacheSupplier memoryCacheSupplier;
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());
        // MemoryCacheParams takes max cache bytes, max entries, max eviction-queue bytes, max
        // eviction-queue entries and max entry size; only the two byte limits are bounded, at 30
        // MiB each.
        MemoryCacheParams bitmapCacheParams = memoryParams(new MemoryCacheParams(App.getMemoryCacheBytes(),
                Integer.MAX_VALUE, App.getMemoryCacheBytes(), Integer.MAX_VALUE, Integer.MAX_VALUE));
        memoryCacheSupplier = new MemoryCacheSupplier(bitmapCacheParams);

        // mkdir creates only the final fresco folder inside the existing cache path.
        File file = new File(FileHelper.getCachePath(App.getInstance2()) + "/fresco/");
        if (!file.exists()) {
            file.mkdir();
        }
        // The three limits apply by free-disk state: 100 MB normally, 50 MB when disk is low, 20
        // MB when very low.
        smallDiskCacheConfig = DiskCacheConfig.newBuilder(App.getApplication())
                .setBaseDirectoryPath(file)
                .setBaseDirectoryName("smallDiskCacheConfig")
                .setMaxCacheSize(100 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(50 * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(20 * ByteConstants.MB)
                .build();

        // The main cache shares the folder under a different name, with 500, 150 and 60 MB limits.
        normalDiskCacheName = DiskCacheConfig.newBuilder(App.getApplication())
                .setBaseDirectoryPath(file)
                .setBaseDirectoryName("normalDiskCacheName")
                .setMaxCacheSize(500 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(150 * ByteConstants.MB)
                .setMaxCacheSizeOnVeryLowDiskSpace(60 * ByteConstants.MB)
                .build();


        // Fresco registers its own trimmables through this registry, so everything it adds is
        // reached by trimAll.
        MemoryTrimmableRegistry registry = new MemoryTrimmableRegistry() {
            @Override
            public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.add(trimmable);
            }

            @Override
            public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
                trimmables.remove(trimmable);
            }
        };
        registry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                // Matches by suggested trim ratio, so any trim type with the same ratio as one of
                // these three clears all memory caches; other ratios clear nothing here.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio
                ) {
                    ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
                }
            }
        });

        // wait until the shared HTTP client has been created
        try {
            // If interrupted, it logs and goes on without further waiting.
            latch.await();
        } catch (InterruptedException e) {
            if (LogUtils.enabled)
                LogUtils.logDebug("Exception:" + e.getMessage());
        }
        // RGB_565 uses 2 bytes per pixel instead of 4, with no alpha channel.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(App.getInstance2(), HttpClient.getInstance().getOkHttpClient())
                .setRequestListeners(listeners)
                .setImageTranscoderType(1)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(memoryCacheSupplier)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .setMainDiskCacheConfig(normalDiskCacheName)
                .setMemoryTrimmableRegistry(registry)
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        try {
            Fresco.initialize(App.getInstance2(), config);
            App.getApplication().registerComponentCallbacks(new ComponentCallbacks2() {
                @Override
                public void onTrimMemory(int level) {
                    // Levels at or above TRIM_MEMORY_BACKGROUND trim as background; RUNNING_LOW
                    // and RUNNING_CRITICAL trim as foreground; other levels, such as
                    // RUNNING_MODERATE or UI_HIDDEN, trim nothing.
                    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                        trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                    } else if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
                            || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                        trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                    }
                }

                @Override
                public void onLowMemory() {
                    trimAll(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                }
            });
        } catch (Exception ignored) {

        }
        // Reached even when Fresco.initialize fails, since that failure is caught above.
        app.initLatch.countDown();
        return config;
    }

    /**
     * Returns the given params unchanged.
     */
    public static MemoryCacheParams memoryParams(MemoryCacheParams params) {
        return params;
    }

    /**
     * Passes the trim type to every registered trimmable, including the cache-clearing one added
     * in doInBackground.
     */
    private void trimAll(MemoryTrimType trimType) {
        for (MemoryTrimmable trimmable : trimmables) {
            trimmable.trim(trimType);
        }
    }

    @Override
    public void onSuccess(ImagePipelineConfig unused) {

    }
}
