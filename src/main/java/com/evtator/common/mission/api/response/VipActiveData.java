/*
 * VIP activity data kept in boxed fields, so an absent value stays null rather than zero. The four
 * numeric getters unbox with a zero default. getLevel returns level unchanged, which may be null.
 * Each setter stores whatever it is given, null included.
 */
package com.evtator.common.mission.api.response;

import java.io.Serializable;

public class VipActiveData implements Serializable {

    private Long activityEndTime;

    private Long expireTime;

    private Integer inviter;

    private Integer inviterCount;

    private String level;

    /**
     * Returns 0L when unset instead of unboxing null, which would throw NullPointerException;
     * getExpireTime, getInviter and getInviterCount follow the same rule with 0L or 0.
     */
    public long getActivityEndTime() {
        if (activityEndTime == null) {
            return 0L;
        }
        return activityEndTime;
    }

    public long getExpireTime() {
        if (expireTime == null) {
            return 0L;
        }
        return expireTime;
    }

    public int getInviter() {

        if (inviter == null) {
            return 0;
        }
        return inviter;
    }

    public int getInviterCount() {
        if (inviterCount == null) {
            return 0;
        }
        return inviterCount;
    }

    public String getLevel() {
        return level;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setInviter(Integer inviter) {
        this.inviter = inviter;
    }

    public void setInviterCount(Integer inviterCount) {
        this.inviterCount = inviterCount;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
