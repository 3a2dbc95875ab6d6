package com.smart.religion.model;

/**
 * One Islamic event of the year: its Hijri month (1-12) and day of month (date), as
 * res/raw/islamic_events lists them.
 */
public class IslamicEventData {

    private int month;
    private int date;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }
}
