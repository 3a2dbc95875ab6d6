/*
 * Serializable limit and progress state for one task.
 */
package com.evtator.common.mission.helper;

import java.io.Serializable;

public class MissionLimit implements Serializable {
    public String code;
    /**
     * Starts at -1 instead of the int default 0, so a status that was never assigned differs from
     * a status of 0.
     */
    public int status = -1;

    public boolean isStart;//开始的任务
    public boolean isReceive;
    public long countStartTime;
    public long countEndTime;
    public int remainountLimit;//剩余次数
    public int taskId;
    public int dailyCountLimit;
    public int remainDailyCountLimit;
    public int modelKey;
    public int popCount;
}
