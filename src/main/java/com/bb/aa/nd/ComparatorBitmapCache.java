/*
 * Decorates another MemoryCache so that a put first evicts one existing key the comparator treats
 * as equal to the new key, then stores the bitmap. Reads, key listing and removal go straight to
 * the delegate.
 */
package com.bb.aa.nd;

import android.graphics.Bitmap;

import com.bb.aa.md.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements MemoryCache {

    public final MemoryCache delegate;
    public final Comparator<String> comparator;

    public ComparatorBitmapCache(MemoryCache delegate,
                                 Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The scan and removal run under the delegate's lock, but the final put runs outside it.
        // Only the first matching key is removed, so if two stored keys both compare equal to the
        // new key, one of them stays.
        synchronized (delegate) {
            String keyToRemove = null;

            for (String cacheKey : delegate.keys()) {
                if(comparator.compare(key, cacheKey) == 0) {
                    keyToRemove = cacheKey;
                    break;
                }
            }

            if(keyToRemove != null) {
                delegate.remove(keyToRemove);
            }

        }

        return delegate.put(key, value);
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }
}
