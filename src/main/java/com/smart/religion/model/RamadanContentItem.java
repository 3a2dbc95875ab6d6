package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One Ramadan article or video. type 1 is a text article whose content is the JSON list of its
 * blocks (parsed into content_list); items of other types are grouped by mode. length is a
 * video's duration in seconds, href its address.
 */
public class RamadanContentItem implements Serializable {

    private int type;
    private int mode;
    private String title;
    private String content;
    private String banner;
    private String href;
    private int length;
    private ArrayList<RamadanDetailTxtContentItem> content_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public ArrayList<RamadanDetailTxtContentItem> getContent_list() {
        return content_list;
    }

    public void setContent_list(ArrayList<RamadanDetailTxtContentItem> content_list) {
        this.content_list = content_list;
    }
}
