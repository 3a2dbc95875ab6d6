/*
 * Groups ParentItem children under a title for an expandable list by passing both to
 * ExpandableGroup.
 */
package com.garvalix.labs.androidquran.ui.fragment.expand.bean;

import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.List;

public class Province extends ExpandableGroup<ParentItem> {

    public Province(String title, List<ParentItem> items,int resource,boolean isExpand) {


        super(title, items);
    }
}
