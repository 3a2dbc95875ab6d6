/*
 * Records how long named modules stay open. startModule opens an entry keyed by its start time in
 * milliseconds, endModule stamps an end time on an open entry for that module, and collectItems
 * drains finished entries and reports open ones with the current time as their end. One shared
 * instance is created lazily with double-checked locking on the volatile sInstance. The
 * ConcurrentHashMap lets these calls come from different threads.
 */
package com.bb.aa.util;

import com.evtator.common.api.model.CountPageItem;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面计时器
 */
public class PageTimer {
    public static volatile PageTimer sInstance;
    /**
     * Keys are start timestamps as strings, so two startModule calls in the same millisecond share
     * a key and the second entry replaces the first.
     */
    public ConcurrentHashMap<String, CountPageItem> pageItems = new ConcurrentHashMap<String, CountPageItem>();

    public static PageTimer getInstance() {
        if (sInstance == null) {
            synchronized (PageTimer.class) {
                if (sInstance == null) {
                    sInstance = new PageTimer();
                }
            }
        }
        return sInstance;
    }

    /**
     * Sets the end time on the first unfinished entry found for this module. Map order is
     * unspecified, so with several open entries for one module, which one gets it is not defined.
     */
    public void endModule(String key) {
        if (pageItems == null || pageItems.size() <= 0) {
            return;
        }
        for (String hashKey : pageItems.keySet()) {
            CountPageItem item = pageItems.get(hashKey);
            // Only entries with no end yet qualify, so an entry already closed for the same module
            // keeps its end time.
            if (item != null && item.module.equals(key) && DeviceUtils.isEmptyOrNull(item.end)) {
                item.end = System.currentTimeMillis() + "";
                return;
            }
        }
    }

    public void startModule(String key) {
        String hashKey = System.currentTimeMillis() + "";
        CountPageItem item = new CountPageItem();
        item.start = hashKey;
        item.module = key;
        pageItems.put(hashKey, item);
    }

    public ArrayList<CountPageItem> collectItems() {
        ArrayList<CountPageItem> list = new ArrayList<CountPageItem>();
        if (pageItems == null || pageItems.size() <= 0) {
            return list;
        }
        for (String hashKey : pageItems.keySet()) {
            CountPageItem item = pageItems.get(hashKey);
            if (item != null) {
                // Closed entries are removed and returned, so each is reported once; an open entry
                // stays in the map and is reported as a copy ending now, e.g. start "1000"
                // collected at 1500 gives a copy ending "1500" while the original stays open.
                if (!DeviceUtils.isEmptyOrNull(item.end)) {
                    list.add(pageItems.remove(hashKey));
                } else {
                    CountPageItem tempItem = new CountPageItem();
                    tempItem.start = item.start;
                    tempItem.end = System.currentTimeMillis() + "";
                    tempItem.module = item.module;
                    list.add(tempItem);
                }
            }
        }
        return list;
    }
}
