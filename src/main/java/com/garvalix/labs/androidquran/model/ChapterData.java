/*
 * Serializable record for one sura in a chapter list: its number, its ayah count, names in several
 * forms and a readNum counter. Values pass through unchanged getters and setters. Nothing ties
 * ayahCount or readNum to sura, so callers must keep them consistent.
 */
package com.garvalix.labs.androidquran.model;

import java.io.Serializable;

public class ChapterData implements Serializable {

    private int ayahCount;
    private String chapterName;
    private String originalName;
    /**
     * A plain int with no bounds check; it starts at 0 and changes only through setReadNum.
     */
    private int readNum;
    private int sura;
    private String translationName;

    public int getAyahCount() {
        return ayahCount;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getOriginalName() {
        return originalName;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getSura() {
        return sura;
    }

    public String getTranslationName() {
        return translationName;
    }

    public void setAyahCount(int ayahCount) {
        this.ayahCount = ayahCount;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public void setTranslationName(String translationName) {
        this.translationName = translationName;
    }
}
