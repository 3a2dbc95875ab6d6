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
    /** Robolectric's constructor stats through here too. */
    @Override
    @Implementation
    protected void restat(String path) {
        File file = new File(path);
        registerStats(path, blocks(file.getTotalSpace()), blocks(file.getFreeSpace()), blocks(file.getUsableSpace()));
        super.restat(path);
    }

    static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / BLOCK_SIZE);
    }
}
