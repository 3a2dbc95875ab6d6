/*
 * Keeps a process-wide map from a position key to a list of ads. put wraps one ad in a new list
 * and hands it to putAll, which stamps each ad's creation time and then either appends to the list
 * already stored for that key or stores the given list itself. take removes and returns the first
 * non-null ad for a key, and size and get read the stored list without changing it.
 */
package com.bb.aa.cache2;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.adutil.StringParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告总缓存
 */
public final class AdCache {
    public volatile static AdCache instance = null;
    public Map<String, List<AdBase>> adsByPosition = new ConcurrentHashMap<>();

    // 使用双重检查锁定确保单例模式的管理
    public static AdCache getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check under the
        // lock stops two threads that both saw null from each creating one; the volatile field
        // makes the finished instance visible to other threads.
        if (null == instance) {
            synchronized (AdCache.class) {
                if (null == instance) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public void put(String key, AdBase ad) {
        List<AdBase> ads = new ArrayList<>();
        ads.add(ad);
        putAll(key, ads);
    }

    public void putAll(String key, List<AdBase> ads) {
        // Ads passed with an empty or null key are neither stamped nor stored.
        if (StringParser.isEmptyOrNull(key)) return;

        for (AdBase ad : ads) {
            ad.setCreateTime(System.currentTimeMillis());
        }

        if (null == adsByPosition) {
            adsByPosition = new ConcurrentHashMap<>();
        }
        
        if (adsByPosition.containsKey(key)) {
            List<AdBase> adsInPosition = adsByPosition.get(key);
            if (adsInPosition == null) {
                adsByPosition.put(key, ads);
            } else {
                adsInPosition.addAll(ads);
            }
        } else {
            // For a new key the caller's list object itself becomes the stored list, so later
            // changes the caller makes to it show up in the cache.
            adsByPosition.put(key, ads);
        }
    }

    public AdBase take(String key) {
        List<AdBase> ads = adsByPosition.get(key);
        if (null != ads && ads.size() > 0) {
            Iterator<AdBase> iterator = ads.iterator();

            // Null entries in front of the first real ad are removed as they are passed, so [null,
            // null, A, B] returns A and leaves [B].
            while (iterator.hasNext()) {
                AdBase ad = iterator.next();
                if (!isNull(ad)) {
                    iterator.remove();
                    return ad;
                } else {
                    iterator.remove();
                }
            }
        }

        return null;
    }

    public final boolean isNull(Object ad) {
        return ad == null;
    }

    public List<AdBase> get(String key) {
        return adsByPosition.get(key);
    }

    public int size(String key) {
        if (StringParser.isEmptyOrNull(key)) return 0;
        List<AdBase> ads = adsByPosition.get(key);
        // An unknown key, or one whose list is null, counts as 0.
        return ads != null ? ads.size() : 0;
    }

}
