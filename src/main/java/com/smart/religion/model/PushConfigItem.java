/*
 * Serializable description of one push entry: an id, a title, text fields (content, ayah, tips,
 * message, sura), image and banner strings, href and jump targets, and date, time and priority.
 * Every value is kept as a string, and all of them start null and are set through plain setters.
 * getDateForLong and getTimeForInt are the only conversions; they turn date and time into numbers.
 * LocalPushConfigResponse carries a list of these as its data.
 */
package com.smart.religion.model;

import com.bb.aa.util.DeviceUtils;

import java.io.Serializable;

public class PushConfigItem implements Serializable {
    private String id;
    private String title;
    /**
     * 消息内容
     */
    private String content;
    private String ayah;
    private String tips;
    private String message;
    /**
     * Stored as digit text, which getDateForLong parses into a long.
     */
    private String date;
    /**
     * Stored as digit text, which getTimeForInt parses into an int.
     */
    private String time;
    /**
     * Kept as text; nothing in this class converts it.
     */
    private String priority;
    /**
     * 消息图片地址
     */
    private String image;
    private String banner;
    private String sura;
    /**
     * 跳转地址
     */
    private String href;
    private String jump;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAyah() {
        return ayah;
    }

    public void setAyah(String ayah) {
        this.ayah = ayah;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSura() {
        return sura;
    }

    public void setSura(String sura) {
        this.sura = sura;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Returns 0 when date is null or empty. Any other text must be a valid long, so letters or
     * spaces make Long.parseLong throw NumberFormatException; for example, "20" gives 20.
     */
    public long getDateForLong() {
        if (!DeviceUtils.isEmptyOrNull(date)) {
            return Long.parseLong(date);
        }
        return 0;
    }

    /**
     * Same rule for time through Integer.parseInt: null or empty gives 0, and non-digit text or a
     * value beyond int range throws NumberFormatException.
     */
    public int getTimeForInt() {
        if (!DeviceUtils.isEmptyOrNull(time)) {
            return Integer.parseInt(time);
        }
        return 0;
    }
}
