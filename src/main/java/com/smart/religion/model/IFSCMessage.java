package com.smart.religion.model;

/**
 * Event that carries the IFSC code chosen in the web page to whoever waits for it.
 */
public class IFSCMessage {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
