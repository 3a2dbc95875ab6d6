/*
 * Data-free message type; receivers can react only to its class.
 */
package com.smart.religion.model.event;

public class InsertToAlarmMsg {

    public InsertToAlarmMsg() {
    }
}
