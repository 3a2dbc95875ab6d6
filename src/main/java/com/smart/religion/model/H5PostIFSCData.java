package com.smart.religion.model;

/**
 * What the web page posts back from the IFSC (bank branch code) lookup: the chosen code in value.
 */
public class H5PostIFSCData {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
