/*
 * Serializable pair of a button name and a callbackName string, both null until set. JsBtnPlanData
 * carries one of these as its btn.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class JsBtnPlanItem implements Serializable {
    private String name;
    private String callbackName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }
}
