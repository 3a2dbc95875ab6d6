/*
 * Display state for a single ayah: its sura and ayah numbers, bookmark and learned flags, a note,
 * a province name, and three integer-keyed text maps. As a ParentItem subclass it can stand
 * wherever a ParentItem is expected, and being Serializable lets it be passed between components.
 * Every field is read and written only through plain accessors.
 */
package com.garvalix.labs.androidquran.model;

import com.garvalix.labs.androidquran.ui.fragment.expand.bean.ParentItem;

import java.io.Serializable;
import java.util.HashMap;

public class QuranDisplayStateData extends ParentItem implements Serializable {

    private int ayah;
    private int sura;
    /**
     * Both flags default to false. The getters follow the isX pattern, so the matching setters are
     * setBookMarked and setLearned, without the is prefix.
     */
    private boolean isBookMarked;
    private boolean isLearned;
    private String note;
    private String provinceName;
    /**
     * Each setter keeps the map reference it is given, so later changes the caller makes to that
     * map show through here. All three maps are null until set.
     */
    private HashMap<Integer,String> originalList;
    private HashMap<Integer,String> translationList;
    private HashMap<Integer,String> phoneticList;

    public int getAyah() {
        return ayah;
    }

    public String getNote() {
        return note;
    }

    public HashMap<Integer, String> getOriginalList() {
        return originalList;
    }

    public HashMap<Integer, String> getPhoneticList() {
        return phoneticList;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getSura() {
        return sura;
    }

    public HashMap<Integer, String> getTranslationList() {
        return translationList;
    }

    public boolean isBookMarked() {
        return isBookMarked;
    }

    public boolean isLearned() {
        return isLearned;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setBookMarked(boolean bookMarked) {
        isBookMarked = bookMarked;
    }

    public void setLearned(boolean learned) {
        isLearned = learned;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOriginalList(HashMap<Integer, String> originalList) {
        this.originalList = originalList;
    }

    public void setPhoneticList(HashMap<Integer, String> phoneticList) {
        this.phoneticList = phoneticList;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public void setTranslationList(HashMap<Integer, String> translationList) {
        this.translationList = translationList;
    }
}
