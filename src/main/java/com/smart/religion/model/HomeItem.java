package com.smart.religion.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvalix.labs.androidquran.model.plan.PlanBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the home list. itemType is what MultiItemEntity reports, while dataType is kept
 * separately. Both are 0 until set.
 */
public class HomeItem implements Serializable, MultiItemEntity {

    public HomeFeedItem feedItem;

    private int dataType;

    private int itemType;

    /**
     * feedItem, planList and recommend are each null until assigned.
     */
    public ArrayList<PlanBean> planList;

    public HomeRecommendItem recommend;

    public String redTipContent;

    public HomeItem() {
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Returns 0 until setItemType is called.
        return itemType;
    }
}
