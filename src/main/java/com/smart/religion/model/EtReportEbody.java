package com.smart.religion.model;

/**
 * The body of an event the web page reports: the event's code (id) and its type.
 */
public class EtReportEbody {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
