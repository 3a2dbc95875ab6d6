package com.smart.religion.model;

/**
 * A high-latitude adjusting method for the prayer times, as the server lists it; id is sent back
 * as adjustingMethod.
 */
public class AdjustsItem {

    public long id;

    public String name;

    public AdjustsItem() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
