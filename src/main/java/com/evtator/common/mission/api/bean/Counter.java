/*
 * Serializable holder pairing an int count with an int source, both zero until set.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;

public class Counter implements Serializable {
    public int count;
    public int source;
}
