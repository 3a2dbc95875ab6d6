/*
 * Serializable wrapper for one int type, given at construction and still publicly writable.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class MissionTypeEvent implements Serializable {
    public int type;

    public MissionTypeEvent(int type) {
        this.type = type;
    }
}
