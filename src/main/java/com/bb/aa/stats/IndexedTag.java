/*
 * Mutable holder pairing an integer index with a text label.
 */
package com.bb.aa.stats;

public class IndexedTag {
    public int index;
    public String label;

    public IndexedTag(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
