/*
 * Serializable bean for one tracker entry. It holds a numeric id, a display name and four flags
 * saying whether the entry is custom, selected, disabled and done. Each field is reached only
 * through its plain getter and setter. All of them start as false, null or zero until set.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class TrackerItemData implements Serializable {
    private boolean isCustom;
    private boolean isSelected;
    private boolean isDisable;
    private boolean isDone;
    private String name;
    private long id;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isDisable() {
        return isDisable;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
