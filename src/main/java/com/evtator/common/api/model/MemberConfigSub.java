/*
 * A member level's configuration, serializable, with boxed number fields so a missing value stays
 * null. Each number getter turns null into 0 and returns a plain int, while string getters hand
 * back null as is. Setters take the boxed types, so null can be stored again.
 */
package com.evtator.common.api.model;

import java.io.Serializable;

public class MemberConfigSub implements Serializable {

    private String benefits;
    private Integer expire;
    private Integer free;
    private String freeText;
    private Integer inviter;
    private String level;
    private Integer remind;
    private String shareImage;
    private String shareText;
    private Integer shareType;//分享内容类型 0 默认 1文案 2图片 3文案+图片 4小程序 5小程序+文案 6小程序+图片 7小程序+文案+图片
    private String special;

    public String getBenefits() {
        return benefits;
    }

    /**
     * The null check runs before unboxing, so an absent expire reads as 0 instead of throwing a
     * NullPointerException.
     */
    public int getExpire() {
        return expire == null ? 0 : expire;
    }

    /**
     * Through these getters callers cannot tell an absent value from a stored 0.
     */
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

    public String getShareImage() {
        return shareImage;
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * A missing type reads as 0, the default listed in the field comment.
     */
    public int getShareType() {
        return shareType == null ? 0 : shareType;
    }

    public String getSpecial() {
        return special;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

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

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public void setSpecial(String special) {
        this.special = special;
    }
}
