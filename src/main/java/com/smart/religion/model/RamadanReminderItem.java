package com.smart.religion.model;

import java.io.Serializable;

/**
 * A Ramadan reminder: the three default ones (get up, drink, tarawih) and the user's own
 * (RamadanReminderType). time is HH:mm, time_show its 12-hour form; content is the countdown line
 * shown under the name. ramadanOnly reminders ring only during Ramadan; priority is the
 * notification importance (high, low, min or default).
 */
public class RamadanReminderItem implements Serializable {

    private long id;
    private int type;
    private String name;
    private String time;
    private String time_show;
    private String content;
    private boolean checked;
    private boolean ramadanOnly;
    private boolean deleted;
    private String priority;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_show() {
        return time_show;
    }

    public void setTime_show(String time_show) {
        this.time_show = time_show;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isRamadanOnly() {
        return ramadanOnly;
    }

    public void setRamadanOnly(boolean ramadanOnly) {
        this.ramadanOnly = ramadanOnly;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
