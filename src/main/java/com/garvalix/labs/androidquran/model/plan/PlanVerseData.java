/*
 * One reading range in a plan, running from startSura:startAyah to endSura:endAyah, with a juz
 * number, a page and a name. Nothing checks that the end comes after the start, and fields go in
 * and out unchanged.
 */
package com.garvalix.labs.androidquran.model.plan;

import java.io.Serializable;

public class PlanVerseData implements Serializable {

    /**
     * Every int field defaults to 0, so a range whose setters were never called reads as 0:0 to
     * 0:0.
     */
    private int endAyah;
    private int endSura;
    private int juz;
    private String name;
    private int page;
    private int startAyah;
    private int startSura;

    public int getEndAyah() {
        return endAyah;
    }

    public int getEndSura() {
        return endSura;
    }

    public int getJuz() {
        return juz;
    }

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }

    public int getStartAyah() {
        return startAyah;
    }

    public int getStartSura() {
        return startSura;
    }

    public void setEndAyah(int endAyah) {
        this.endAyah = endAyah;
    }

    public void setEndSura(int endSura) {
        this.endSura = endSura;
    }

    public void setJuz(int juz) {
        this.juz = juz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartAyah(int startAyah) {
        this.startAyah = startAyah;
    }

    public void setStartSura(int startSura) {
        this.startSura = startSura;
    }
}
