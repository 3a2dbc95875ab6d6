package com.garvalix.labs.androidquran.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A translation the server offers: download is the url of its database file, recommend 1 puts it
 * in the recommended list. Sorting puts the translations that are on the device first.
 */
public class TranslationData implements Comparable<TranslationData> {

    private int id;
    private String name;
    private String language;
    private String translator;
    private String icon;
    private String download;
    private int recommend;
    private boolean downloaded;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTranslator() {
        return translator;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    /** Marks the translation as on the device; the url keeps its own setter. */
    @JSONField(deserialize = false)
    public void setDownload(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    @Override
    public int compareTo(TranslationData other) {
        return Boolean.compare(other.downloaded, downloaded);
    }
}
