/*
 * Serializable row for a multi-type list. It implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so that adapter chooses a layout from itemType. One class
 * carries every payload a row might hold: a content list, one pray item, reminder and plan lists,
 * share text, a picture URL and a share URL. Each setter fills only its own field, so any payload
 * not set stays null. Readers must check for null for whichever payloads the row's type reads.
 */
package com.smart.religion.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class RamadanDetailListItem implements Serializable, MultiItemEntity {
    /**
     * Zero until setItemType is called, and returned as it is to the adapter.
     */
    private int itemType;
    private ArrayList<RamadanContentItem> content;
    /**
     * Starts false, and changes only through setExpend.
     */
    private boolean isExpend;
    private String shareContent;
    private String picUrl;
    private String shareUrl;
    private RamadanPrayItem pray;
    /**
     * Null until setReminderItems runs; the setter stores the caller's list itself.
     */
    private ArrayList<RamadanReminderItem> reminderItems;
    private ArrayList<RamadanPlanItem> plan;

    public ArrayList<RamadanReminderItem> getReminderItems() {
        return reminderItems;
    }

    public void setReminderItems(ArrayList<RamadanReminderItem> reminderItems) {
        this.reminderItems = reminderItems;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public RamadanPrayItem getPray() {
        return pray;
    }

    public void setPray(RamadanPrayItem pray) {
        this.pray = pray;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public ArrayList<RamadanContentItem> getContent() {
        return content;
    }

    public void setContent(ArrayList<RamadanContentItem> content) {
        this.content = content;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    /**
     * Required by MultiItemEntity. Returns the stored itemType without change.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ArrayList<RamadanPlanItem> getPlan() {
        return plan;
    }

    public void setPlan(ArrayList<RamadanPlanItem> plan) {
        this.plan = plan;
    }
}
