package com.smart.religion.model;

/**
 * Event: the user marked a prayer of a day (date as yyyyMMdd) as prayed (status 1) or not;
 * position is the prayer's index in the day's list.
 */
public class UpdatePrayStatus {

    private long date;
    private int position;
    private int status;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
