/*
 * Serializable holder of a type string and one JsBtnPlanItem button. btn is null until setBtn is
 * called, so readers must check it before use.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class JsBtnPlanData implements Serializable {
    private String type;
    private JsBtnPlanItem btn;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsBtnPlanItem getBtn() {
        return btn;
    }

    public void setBtn(JsBtnPlanItem btn) {
        this.btn = btn;
    }
}
