package com.smart.religion;

import android.os.StatFs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Robolectric's part for Android's StatFs, answering as a device does: a path's sizes are those of
 * the file system that holds it on this machine (Robolectric's own answers 0 free bytes unless a
 * test registers sizes, so okdownload's free-space check before it writes would refuse every
 * download).
 */
@Implements(StatFs.class)
public class ShadowStatFs extends org.robolectric.shadows.ShadowStatFs {
    @Override
    @Implementation
    protected void __constructor__(String path) {
        measure(path);
        super.__constructor__(path);
    }

    @Override
    @Implementation
    protected void restat(String path) {
        measure(path);
        super.restat(path);
    }

    static void measure(String path) {
        File file = new File(path);
        registerStats(path, blocks(file.getTotalSpace()), blocks(file.getFreeSpace()), blocks(file.getUsableSpace()));
    }

    static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / BLOCK_SIZE);
    }
}
