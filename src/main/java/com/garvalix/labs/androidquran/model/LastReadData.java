/*
 * Serializable record of a reading position: the sura and ayah, the sura name, a translation
 * string and the time of the last read.
 */
package com.garvalix.labs.androidquran.model;

import java.io.Serializable;

public class LastReadData implements Serializable {

    private int ayah;
    /**
     * Kept exactly as passed to setLastReadTime; no unit conversion is done here.
     */
    private long lastReadTime;
    private int sura;
    private String suraName;
    /**
     * Unlike the other fields, this one is public, so it can be read or written directly as well
     * as through its getter and setter.
     */
    public String translation;

    public int getAyah() {
        return ayah;
    }

    public long getLastReadTime() {
        return lastReadTime;
    }

    public int getSura() {
        return sura;
    }

    public String getSuraName() {
        return suraName;
    }

    public String getTranslation() {
        return translation;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public void setSuraName(String suraName) {
        this.suraName = suraName;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
