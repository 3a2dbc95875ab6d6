package com.bb.aa.search;

/**
 * One ayah found by a Quran search: its text and where it stands.
 */
public class SearchResult {
    public String text;
    public int sura;
    public int ayah;
}
