/*
 * Serializable bean describing the next prayer for display: a name and nameSelf, a time string, an
 * int image value, and a countdown kept both as text and as a long. All state is private and is
 * filled through plain setters that do no checks. Strings start null, numbers zero and isPre false
 * until a caller sets them.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class NextPrayerItem implements Serializable {
    /**
     * Exposed bean-style as isPre() and setPre(), whose names drop the field's prefix.
     */
    private boolean isPre;
    private String nextPrayerName;
    private String nextPrayerNameSelf;
    private String nextPrayerTime;
    private int nextPrayerImg;
    /**
     * The countdown is stored twice, as display text and as a long. Each setter updates only its
     * own field, so callers must keep the two in step.
     */
    private String nextPrayerTimeCountdown;
    private long nextPrayerTimeCountdownTime;

    public int getNextPrayerImg() {
        return nextPrayerImg;
    }

    public void setNextPrayerImg(int nextPrayerImg) {
        this.nextPrayerImg = nextPrayerImg;
    }

    public String getNextPrayerName() {
        return nextPrayerName;
    }

    public void setNextPrayerName(String nextPrayerName) {
        this.nextPrayerName = nextPrayerName;
    }

    public String getNextPrayerTime() {
        return nextPrayerTime;
    }

    public void setNextPrayerTime(String nextPrayerTime) {
        this.nextPrayerTime = nextPrayerTime;
    }

    public String getNextPrayerTimeCountdown() {
        return nextPrayerTimeCountdown;
    }

    public void setNextPrayerTimeCountdown(String nextPrayerTimeCountdown) {
        this.nextPrayerTimeCountdown = nextPrayerTimeCountdown;
    }

    public boolean isPre() {
        return isPre;
    }

    public void setPre(boolean pre) {
        isPre = pre;
    }

    public String getNextPrayerNameSelf() {
        return nextPrayerNameSelf;
    }

    public void setNextPrayerNameSelf(String nextPrayerNameSelf) {
        this.nextPrayerNameSelf = nextPrayerNameSelf;
    }

    public long getNextPrayerTimeCountdownTime() {
        return nextPrayerTimeCountdownTime;
    }

    public void setNextPrayerTimeCountdownTime(long nextPrayerTimeCountdownTime) {
        this.nextPrayerTimeCountdownTime = nextPrayerTimeCountdownTime;
    }
}
