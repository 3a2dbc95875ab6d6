package com.evtator.common.widget.expandgrid;

import java.io.Serializable;

/**
 * One cell under a Section: its label, the group (section) it belongs to and its id in that group.
 */
public class Item implements Serializable {

    private final String name;
    private final int groupId;
    private final int id;

    public Item(final String name, final int groupId, final int id) {
        this.name = name;
        this.groupId = groupId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }
}
