/*
 * Serializable description of one reciter: name, language, style, an int status, and string fields
 * for the audio location, download, icon and portrait. Values are stored exactly as set, with no
 * validation of the strings and no limits on status.
 */
package com.garvalix.labs.androidquran.model;

import java.io.Serializable;

public class ReciterData implements Serializable {

    /**
     * Held as a plain String; this class does no path or URL handling.
     */
    private String audioLocation;
    private String download;
    private String icon;
    private String language;
    private String name;
    private String portrait;
    /**
     * A bare int with no named values here; it defaults to 0 until setStatus is called.
     */
    private int status;
    private String style;

    public String getAudioLocation() {
        return audioLocation;
    }

    public String getDownload() {
        return download;
    }

    public String getIcon() {
        return icon;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStatus() {
        return status;
    }

    public String getStyle() {
        return style;
    }

    public void setAudioLocation(String audioLocation) {
        this.audioLocation = audioLocation;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
