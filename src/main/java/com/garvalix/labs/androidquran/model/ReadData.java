/*
 * Serializable marker of whether one sura and ayah has been read. read defaults to false, and each
 * field is set on its own through its setter.
 */
package com.garvalix.labs.androidquran.model;

import java.io.Serializable;

public class ReadData implements Serializable {

    private int ayah;
    private int sura;
    private boolean read;

    public int getAyah() {
        return ayah;
    }

    public int getSura() {
        return sura;
    }

    public boolean isRead() {
        return read;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }
}
