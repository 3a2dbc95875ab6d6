package com.smart.religion.model;

import java.io.Serializable;

/**
 * The prayer (dua) of one Ramadan day (date as yyyy-MM-dd) with its meaning.
 */
public class RamadanPrayItem implements Serializable {

    private String date;
    private String meaning;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
