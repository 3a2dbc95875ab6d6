/*
 * Event carrying a public list of DailyMission entries, null until it is assigned.
 */
package com.smart.religion.model.event;

import com.evtator.common.mission.api.bean.DailyMission;

import java.util.ArrayList;

public class TaskNotifyEvent {

    public ArrayList<DailyMission> list;

    public TaskNotifyEvent() {
    }
}
