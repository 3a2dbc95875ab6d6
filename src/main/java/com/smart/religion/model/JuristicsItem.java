package com.smart.religion.model;

/**
 * A juristic method (Asr time rule) for the prayer times, as the server lists it; id is sent back
 * as juristicMethod.
 */
public class JuristicsItem {

    public long id;

    public String name;

    public JuristicsItem() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
