/*
 * One day of a reading plan: the day number, a target string and the list of PlanVerseData ranges
 * for that day.
 */
package com.garvalix.labs.androidquran.model.plan;

import java.io.Serializable;
import java.util.List;

public class PlanDaysData implements Serializable {

    private int day;
    /**
     * Kept by reference and null until setPart is called.
     */
    private List<PlanVerseData> part;
    private String target;

    public int getDay() {
        return day;
    }

    public List<PlanVerseData> getPart() {
        return part;
    }

    public String getTarget() {
        return target;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setPart(List<PlanVerseData> part) {
        this.part = part;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
