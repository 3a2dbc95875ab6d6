/*
 * Mutable holder pairing a name with a count and a size in bytes or units chosen by callers.
 */
package com.bb.aa.stats;

public class CacheRecord {
    public String name;
    public int count;
    public long size;

    public CacheRecord(String name, int count, long size) {
        this.name = name;
        this.count = count;
        this.size = size;
    }
}
