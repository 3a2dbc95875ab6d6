/*
 * Serializable holder for an alarm type, an integer switch value and an audio name.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class CommitAlarmStatusItem implements Serializable {

    public String type;

    public int alarmSwitch;

    public String audioName;

    /**
     * Both strings are wrapped in quotes, so a null field prints as 'null' inside them.
     */
    @Override
    public String toString() {
        return "CommitAlarmStatusItem{" +
                "type='" + type + '\'' +
                ", alarmSwitch=" + alarmSwitch +
                ", audioName='" + audioName + '\'' +
                '}';
    }
}
