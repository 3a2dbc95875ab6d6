/*
 * Serializable mutable bean holding a link, an image, two float measurements, a share image and
 * share text, and an integer type, each read and written through a plain getter and setter pair
 * with no checks.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class ActivityInfo implements Serializable {

    private String href;
    private String image;
    private float scale;
    private String shareImage;
    private String shareText;
    private int type;
    private float width;

    /**
     * The no-argument constructor leaves the strings null, type at 0 and both floats at 0.0, so
     * values arrive only through the setters.
     */
    public ActivityInfo() {
    }

    public String getHref() {
        return href;
    }

    public String getImage() {
        return image;
    }

    public float getScale() {
        return scale;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareText() {
        return shareText;
    }

    public int getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
