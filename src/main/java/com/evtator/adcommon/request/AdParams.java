package com.evtator.adcommon.request;

import java.io.Serializable;

/**
 * Where an ad request comes from (from) and what it is for (type); both are reported with the
 * ad events.
 */
public class AdParams implements Serializable {

    private String from;
    private String type;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
