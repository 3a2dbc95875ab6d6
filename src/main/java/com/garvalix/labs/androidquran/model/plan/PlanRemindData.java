/*
 * Pairs a plan id with a reminder time that is kept as a String, with no parsing or format check.
 */
package com.garvalix.labs.androidquran.model.plan;

import java.io.Serializable;

public class PlanRemindData implements Serializable {

    /**
     * Defaults to 0 when not set.
     */
    private int planId;
    private String remindTime;

    public int getPlanId() {
        return planId;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }
}
