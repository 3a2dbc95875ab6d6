/*
 * A Serializable holder for one joined plan with its days, with a getter and setter per field and
 * no logic. It repeats the plan-list fields (id, name, title, description, day, progress,
 * finished) and adds tag, joinTime and the day list.
 */
package com.garvalix.labs.androidquran.model.plan;

import java.io.Serializable;
import java.util.List;

/**
 * A joined plan with its days: joinTime is when the user joined (ms), tag the label shown beside
 * the dates, plan the list of days and their verses.
 */
public class PlanDetailsData implements Serializable {

    private int id;
    private String name;
    private String title;
    private String description;
    private String tag;
    /**
     * As in PlanBean, the setters do no checking, so progress is not held within day.
     */
    private int day;
    private int progress;
    private int finished;
    /**
     * A long so that a millisecond timestamp fits; it stays 0 until set.
     */
    private long joinTime;
    /**
     * Null until setPlan is called; getPlan returns this same list object, so changes made to it
     * show up here.
     */
    private List<PlanDaysData> plan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public List<PlanDaysData> getPlan() {
        return plan;
    }

    public void setPlan(List<PlanDaysData> plan) {
        this.plan = plan;
    }
}
