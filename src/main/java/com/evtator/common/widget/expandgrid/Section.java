/*
 * Serializable holder for one section: name, subName, baseNum and num are set only by the
 * constructor and read through getters, while isExpanded is a public, directly mutable flag
 * starting false.
 */
package com.evtator.common.widget.expandgrid;

import java.io.Serializable;

public class Section implements Serializable {
    public boolean isExpanded;
    private final String name;
    private int baseNum = 0; // 起始序号

    private int num;
    private String subName;


    public Section(final String name, final String subName, final int baseNum, final int num) {
        this.name = name;
        this.subName = subName;
        this.num = num;
        this.baseNum = baseNum;
        isExpanded = false;
    }

    public int getBaseNum() {
        return baseNum;
    }


    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }


    public String getSubName() {
        return subName;
    }
}
