package com.app.download.listener;

/**
 * One selected ayah of the editable page: its sura and ayah numbers.
 */
public class AyahInfo {
    public final int sura;
    public final int ayah;

    public AyahInfo(int sura, int ayah) {
        this.sura = sura;
        this.ayah = ayah;
    }
}
