/*
 * Ends the Duas countdown by giving mission 21 a count of 1 and saving it, if that mission exists.
 */
package com.smart.religion.ui.activity.duas

import cn.iwgang.countdownview.CountdownView
import com.ads.mission.DailyMissionStore
import com.bb.aa.util.LogUtils

/**
 * 类功能：处理Duas界面每日任务
 */
object MissionCountdownEndListener : CountdownView.OnCountdownEndListener {
    override fun onEnd(cv: CountdownView) {
        // A missing mission is skipped, so nothing is saved.
        val mission = DailyMissionStore.getMission(21)
        if (mission != null) {
            mission.count = 1
            LogUtils.logWithTag("MISSION_HELPER", "Duas计时：${mission.count}")
            DailyMissionStore.saveMission(mission)
        }
    }

}
