package com.garvalix.labs.androidquran.common;

/**
 * Where one ayah stands in the page text: the range [start, end) and the ayah it holds.
 */
public class SpanInfo {
    public int start;
    public int end;
    public int sura;
    public int ayah;
    public int colorRes;
}
