/*
 * Serializable place category with an order number, a type string, and two content strings read
 * through getContentId and getContentEn.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;

public class PlaceType implements Serializable {

    /**
     * Stored as given and not used for ordering here. Any sorting by it happens outside this
     * class.
     */
    private int order;

    private String type;

    private String contentId;

    private String contentEn;

    public String getContentEn() {
        return contentEn;
    }

    public String getContentId() {
        return contentId;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }
}
