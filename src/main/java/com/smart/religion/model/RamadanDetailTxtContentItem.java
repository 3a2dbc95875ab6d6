package com.smart.religion.model;

import java.io.Serializable;

/**
 * One block of a Ramadan text article: type 1 is text, any other type an image url, both in data.
 */
public class RamadanDetailTxtContentItem implements Serializable {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
