/*
 * The current VIP state of a member, serializable: two time values, two inviter counts and a
 * level. Each number getter returns 0 in place of null, and the Long fields come back as primitive
 * long.
 */
package com.evtator.common.api.model;

import java.io.Serializable;

public class MemberVipSub implements Serializable {

    private Long activityEndTime;
    private Long expireTime;
    private Integer inviter;
    private Integer inviterCount;
    private String level;

    /**
     * A missing activity end time reads as 0L, so it compares lower than any positive time.
     */
    public long getActivityEndTime() {
        return activityEndTime == null ? 0 : activityEndTime;
    }

    public long getExpireTime() {
        return expireTime == null ? 0 : expireTime;
    }

    public int getInviter() {
        return inviter == null ? 0 : inviter;
    }

    public int getInviterCount() {
        return inviterCount == null ? 0 : inviterCount;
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
