package com.smart.religion.model;

import java.io.Serializable;

/**
 * One daily recommendation on the home page, shown from its date (yyyyMMdd) and minute of day
 * (time). jump selects where a tap leads (see PushJumpHelper); href, sura and ayah are its target.
 * expire: seconds after which the home data should be reloaded (0: never).
 */
public class HomeRecommendItem implements Serializable {

    private long id;
    private String title;
    private String content;
    private String icon;
    private String image;
    private int jump;
    private String href;
    private int sura;
    private int ayah;
    private String date;
    private int time;
    private long expire;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getSura() {
        return sura;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public int getAyah() {
        return ayah;
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }
}
