/*
 * Daily-verse entry that points at a sura and ayah and carries an id, a date string and a province
 * name. Because it extends ParentItem, it can be used wherever a ParentItem is expected. Because
 * it is Serializable, it can be passed between components.
 */
package com.garvalix.labs.androidquran.model;

import com.garvalix.labs.androidquran.ui.fragment.expand.bean.ParentItem;

import java.io.Serializable;

public class DailyQuranData extends ParentItem implements Serializable {

    private int id;
    private int sura;
    private int ayah;
    /**
     * Stored as text; no date parsing or format check happens here.
     */
    private String date;
    private String provinceName;

    public int getAyah() {
        return ayah;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getSura() {
        return sura;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }
}
