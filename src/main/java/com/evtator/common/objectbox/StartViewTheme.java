/*
 * Holds one start-screen theme record for ObjectBox: a background image name, a sura and ayah
 * reference with its text and translation, and a style.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;

@Entity
public class StartViewTheme {
    public StartViewTheme() { }

    /**
     * Leaves _id and style at 0, so a put stores a new row with style 0.
     */
    public StartViewTheme(String image, int sura, int ayah, String quran, String translation) {
        this.image = image;
        this.sura = sura;
        this.ayah = ayah;
        this.quran = quran;
        this.translation = translation;
    }

    public long _id;

    /**
     * 背景图名字
     */
    public String image;

    /**
     * 章 节
     */
    public int sura;
    public int ayah;

    /**
     * quran text
     */
    public String quran;

    /**
     * translation
     */
    public String translation;

    /**
     * 样式
     */
    public int style;
}
