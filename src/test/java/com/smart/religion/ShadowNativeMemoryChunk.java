package com.smart.religion;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * Robolectric's part for Fresco's native memory (the imagepipeline library, native code for
 * Android that the JVM can't load): the chunks the pipeline keeps encoded pictures in are byte
 * arrays at made-up addresses, so the rest of the pipeline runs as written and decodes through
 * Android's BitmapFactory.
 */
@Implements(NativeMemoryChunk.class)
public class ShadowNativeMemoryChunk {
    static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
    static long next = 1 << 12;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 16;
        blocks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        blocks.remove(address);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        Map.Entry<Long, byte[]> block = block(from);
        System.arraycopy(block.getValue(), (int) (from - block.getKey()), to, offset, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        Map.Entry<Long, byte[]> block = block(to);
        System.arraycopy(from, offset, block.getValue(), (int) (to - block.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> target = block(to);
        Map.Entry<Long, byte[]> source = block(from);
        System.arraycopy(source.getValue(), (int) (from - source.getKey()), target.getValue(), (int) (to - target.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long from) {
        Map.Entry<Long, byte[]> block = block(from);
        return block.getValue()[(int) (from - block.getKey())];
    }

    static synchronized Map.Entry<Long, byte[]> block(long address) {
        return blocks.floorEntry(address);
    }
}
