/*
 * Serializable record for one daily mission: display texts, icon and readme URL, score values, id,
 * source, status and the existing count field.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;

public class DailyMission implements Serializable {
    public String title;
    public String subTitle;
    public int memberScore;
    public String icon;
    public String readmeUrl;
    public int count;//完成次数
    public int dailyScoreLimit;
    public int id;
    public int source;

    public int status;

}
