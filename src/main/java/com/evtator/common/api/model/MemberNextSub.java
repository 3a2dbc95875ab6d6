/*
 * Serializable data for the next member level, with the same fields as MemberConfigSub minus the
 * share settings. Number fields are boxed and their getters return 0 for null, while string
 * getters return the stored value, null included.
 */
package com.evtator.common.api.model;

import java.io.Serializable;

public class MemberNextSub implements Serializable {

    private String benefits;
    private Integer expire;
    private Integer free;
    private String freeText;
    private Integer inviter;
    private String level;
    private Integer remind;
    private String special;

    public String getBenefits() {
        return benefits;
    }

    /**
     * Checked before unboxing: a null expire gives 0, which looks the same to callers as a stored
     * 0.
     */
    public int getExpire() {
        return expire == null ? 0 : expire;
    }

    public int getFree() {
        return free == null ? 0 : free;
    }

    public String getFreeText() {
        return freeText;
    }

    public int getInviter() {
        return inviter == null ? 0 : inviter;
    }

    public String getLevel() {
        return level;
    }

    public int getRemind() {
        return remind == null ? 0 : remind;
    }

    public String getSpecial() {
        return special;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    /**
     * Takes the boxed type, so passing null clears the value back to the 0 the getter reports.
     */
    public void setExpire(Integer expire) {
        this.expire = expire;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setInviter(Integer inviter) {
        this.inviter = inviter;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRemind(Integer remind) {
        this.remind = remind;
    }

    public void setSpecial(String special) {
        this.special = special;
    }
}
