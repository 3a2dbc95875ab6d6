/*
 * Serializable holder for a juz entry: its number, the text kept in orignalStr, and the sura and
 * ayah where it starts, along with that sura's name. It only stores values through plain getters
 * and setters, with no checks or derived fields.
 */
package com.garvalix.labs.androidquran.model;

import java.io.Serializable;

public class BookData implements Serializable {

    /**
     * Defaults to 0 until setJuzNum is called, as do startAyah and startSura.
     */
    private int juzNum;
    private String orignalStr;
    private int startAyah;
    private int startSura;
    private String startSuraName;

    public int getJuzNum() {
        return juzNum;
    }

    public String getOrignalStr() {
        return orignalStr;
    }

    public int getStartAyah() {
        return startAyah;
    }

    public int getStartSura() {
        return startSura;
    }

    public String getStartSuraName() {
        return startSuraName;
    }

    public void setJuzNum(int juzNum) {
        this.juzNum = juzNum;
    }

    public void setOrignalStr(String orignalStr) {
        this.orignalStr = orignalStr;
    }

    public void setStartAyah(int startAyah) {
        this.startAyah = startAyah;
    }

    public void setStartSura(int startSura) {
        this.startSura = startSura;
    }

    public void setStartSuraName(String startSuraName) {
        this.startSuraName = startSuraName;
    }
}
