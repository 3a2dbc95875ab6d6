/*
 * Mutable holder that pairs an event id with a long date and a nameSelf string. All fields are set
 * through setters, and they stay 0 or null until set.
 */
package com.smart.religion.model;

public class InsertCalendarRecordItem {
    private long eventId;
    private long date;
    private String nameSelf;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getNameSelf() {
        return nameSelf;
    }

    public void setNameSelf(String nameSelf) {
        this.nameSelf = nameSelf;
    }
}
