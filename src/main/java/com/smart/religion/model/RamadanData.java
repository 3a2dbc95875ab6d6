/*
 * Serializable container of three lists: content items, plan items and pray items. Each list is
 * null until its setter runs. Setters store the caller's list itself, so later changes the caller
 * makes to it show through here. RamadanResponse carries one of these as its data.
 */
package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RamadanData implements Serializable {
    private ArrayList<RamadanContentItem> content;
    private ArrayList<RamadanPlanItem> plan;
    private ArrayList<RamadanPrayItem> pray;

    public ArrayList<RamadanContentItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<RamadanContentItem> content) {
        this.content = content;
    }

    public ArrayList<RamadanPlanItem> getPlan() {
        return plan;
    }

    public void setPlan(ArrayList<RamadanPlanItem> plan) {
        this.plan = plan;
    }

    public ArrayList<RamadanPrayItem> getPray() {
        return pray;
    }

    public void setPray(ArrayList<RamadanPrayItem> pray) {
        this.pray = pray;
    }
}
