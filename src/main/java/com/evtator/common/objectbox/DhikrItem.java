/*
 * ObjectBox entity for one dhikr entry: texts, counters, a timestamp, an audio reference and a
 * sort position. DhikrItemCursor writes it to the store and DhikrItem_ holds its metadata.
 * dealShowTime derives the stored display string from appTimestamp, and compareTo orders items by
 * sortIndex in descending order.
 */
package com.evtator.common.objectbox;

import com.bb.aa.util.DateUtils;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.Locale;

@Entity
public class DhikrItem implements Serializable, Comparable<DhikrItem> {
    /**
     * DhikrItemCursor.put writes the id returned by the store back through setId, so the object
     * keeps its id for later updates.
     */
    private long id;
    private String name;
    private String reading;
    private String meaning;
    private String arabic;
    private int lap;

    private int count;

    private int click;

    private long appTimestamp;

    /**
     * Cached display form of appTimestamp, filled by dealShowTime and saved as its own property;
     * it does not follow later changes to appTimestamp until dealShowTime runs again.
     */
    private String timeForShow_pri;

    private String audio;

    private int sortIndex = 0;

    private int total;

    /**
     * Formats with Locale.US so the text does not depend on the device locale; a zero or negative
     * timestamp gives an empty string, not a 1970 date.
     */
    public void dealShowTime() {
        if (appTimestamp > 0) {
            this.timeForShow_pri = DateUtils.formatMillisWithLocale(appTimestamp, "yyyy-MM-dd HH:mm:ss", Locale.US);
        } else {
            this.timeForShow_pri = "";
        }
    }

    public long getAppTimestamp() {
        return appTimestamp;
    }

    public String getArabic() {
        return arabic;
    }

    public String getAudio() {
        return audio;
    }

    public int getClick() {
        return click;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public int getLap() {
        return lap;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getName() {
        return name;
    }

    public String getReading() {
        return reading;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTimeForShow_pri() {
        return timeForShow_pri;
    }

    public int getTotal() {
        return total;
    }

    public void setAppTimestamp(long appTimestamp) {
        this.appTimestamp = appTimestamp;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLap(int lap) {
        this.lap = lap;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int compareTo(DhikrItem o) {
        return o.getSortIndex() - this.sortIndex;
    }
}
