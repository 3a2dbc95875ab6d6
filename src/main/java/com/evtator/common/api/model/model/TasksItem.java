/*
 * Models one task entry as a Serializable bean holding server-supplied text, links and amounts,
 * display hints, grouping and ordering values, and timing data. Besides plain getters and setters,
 * it derives a few answers from its fields. It reports whether the task is count-based or
 * time-count-based from two nullable condition fields, and whether a cool-down is still running.
 * It also builds per-user, per-task, per-day storage keys from UserPrefs and DateUtils.
 * nextHeapTask links one item to another TasksItem, so items can form a chain.
 */
package com.evtator.common.api.model.model;

import com.bb.aa.util.DateUtils;
import com.bb.aa.util.UserPrefs;

import java.io.Serializable;

public class TasksItem implements Serializable {
    private long id;
    private int type;

    private String href;
    private String pf;
    private String pfAd;
    private String amt;
    private int index;
    private String name;
    private String icon;
    private String summary;
    private String background;

    /**
     * finishStatus defaults to 1. isTimerCountDown reports true for any other value, so a fresh
     * item's countdown answer depends only on the cool-down arithmetic.
     */
    private int finishStatus = 1;
    private int localResIcon;
    private String tips;
    private String energyName;
    private String currentTips;
    private String displayAmt;
    private String displayPf;
    private String displayIncentive;
    private TasksItem nextHeapTask;

    private long startTime;
    private long finishTime;
    private int calorie;
    private int count;
    /**
     * condition and conditionTime are boxed, so they stay null until a setter or deserialization
     * assigns them. isCountTask and isCountTimeTask check for null before comparing.
     */
    private Integer condition;
    private Integer conditionTime;

    private int timeInterval;
    private int timeIntervalStart;
    private int timeIntervalEnd;

    private int guideColor;
    private String guide;
    private int guideDisplay;
    private int heap;
    private int heapIndex;
    private int heapSize;
    private String groupCode;
    private int joined;
    private int group;
    private boolean isBottom;
    private int homeDisplay;
    private int homeIndex;
    private int sort;
    private String ruleUrl;
    private int coolDownTime;
    private int lastIntervalTime;
    private int remainingTime;
    private int timesDaily;

    public String getAmt() {
        return amt;
    }

    public String getBackground() {
        return background;
    }

    public int getCalorie() {
        return calorie;
    }

    /**
     * Unboxes condition; if it was never set, this throws NullPointerException. Check isCountTask
     * first when the value may be missing.
     */
    public int getCondition() {
        return condition;
    }

    /**
     * Same unboxing as getCondition: a null conditionTime throws NullPointerException, and
     * isCountTimeTask guards against it.
     */
    public int getConditionTime() {
        return conditionTime;
    }

    public int getCoolDownTime() {
        return coolDownTime;
    }

    public int getCount() {
        return count;
    }

    public String getCurrentTips() {
        return currentTips;
    }

    public String getDisplayAmt() {
        return displayAmt;
    }

    public String getDisplayIncentive() {
        return displayIncentive;
    }

    public String getDisplayPf() {
        return displayPf;
    }

    public String getEnergyName() {
        return energyName;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public int getGroup() {
        return group;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGuide() {
        return guide;
    }

    public int getGuideColor() {
        return guideColor;
    }

    public int getGuideDisplay() {
        return guideDisplay;
    }

    public int getHeap() {
        return heap;
    }

    public int getHeapIndex() {
        return heapIndex;
    }

    public int getHeapSize() {
        return heapSize;
    }

    public int getHomeDisplay() {
        return homeDisplay;
    }

    public int getHomeIndex() {
        return homeIndex;
    }

    public String getHref() {
        return href;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getJoined() {
        return joined;
    }

    public int getLastIntervalTime() {
        return lastIntervalTime;
    }

    public int getLocalResIcon() {
        return localResIcon;
    }

    public String getName() {
        return name;
    }

    public TasksItem getNextHeapTask() {
        return nextHeapTask;
    }

    public String getPf() {
        return pf;
    }

    public String getPfAd() {
        return pfAd;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public int getSort() {
        return sort;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSummary() {
        return summary;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public int getTimeIntervalEnd() {
        return timeIntervalEnd;
    }

    public int getTimeIntervalStart() {
        return timeIntervalStart;
    }

    /**
     * Builds the key from the fixed prefix, the current user id, "_", this task's id, "_", and
     * today's date from DateUtils.formatYmd. For user id 42 and task id 7 it is
     * "TIME_MISSION_TIME_TASK_DO42_7_" followed by that date string. The date is read from the
     * clock at each call, so the key changes whenever the formatted date does, and anything stored
     * under it applies to one day.
     */
    public String getTimeTaskKey() {
        return "TIME_MISSION_TIME_TASK_DO" + UserPrefs.getUserId() + "_" + getId() + "_" + DateUtils.formatYmd(System.currentTimeMillis());
    }

    public int getTimesDaily() {
        return timesDaily;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    /**
     * Same key as getTimeTaskKey but for the date 1*24*60*60*1000 = 86,400,000 ms before now. The
     * l suffix makes this long arithmetic. Callers can use it to read what was stored under the
     * previous day's key.
     */
    public String getYestodayTimeTaskKey() {
        return "TIME_MISSION_TIME_TASK_DO" + UserPrefs.getUserId() + "_" + getId() + "_" + DateUtils.formatYmd(System.currentTimeMillis() - 1 * 24 * 60 * 60 * 1000l);
    }

    public boolean isBottom() {
        return isBottom;
    }

    /**
     * Returns false for a null, zero or negative condition. The null check runs before unboxing,
     * so unlike getCondition this never throws.
     */
    public boolean isCountTask() {
        return condition != null && condition > 0;
    }

    /**
     * Same rule as isCountTask, applied to conditionTime.
     */
    public boolean isCountTimeTask() {
        return conditionTime != null && conditionTime > 0;
    }

    /**
     * Returns true whenever finishStatus is not 1. Otherwise it returns true only while
     * coolDownTime - lastIntervalTime - currentTime/1000 stays positive, with integer division
     * dropping the remainder. Example: coolDownTime 600, lastIntervalTime 100 and currentTime
     * 450,999 give 600 - 100 - 450 = 50 > 0, so true. At currentTime 500,000 the result is 0, so
     * false.
     */
    public boolean isTimerCountDown(long currentTime) {
        return finishStatus != 1 || (coolDownTime - lastIntervalTime - currentTime / 1000) > 0;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    /**
     * Autoboxes into the Integer field, so after this call condition is non-null and getCondition
     * no longer throws.
     */
    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setConditionTime(int conditionTime) {
        this.conditionTime = conditionTime;
    }

    public void setCoolDownTime(int coolDownTime) {
        this.coolDownTime = coolDownTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentTips(String currentTips) {
        this.currentTips = currentTips;
    }

    public void setDisplayAmt(String displayAmt) {
        this.displayAmt = displayAmt;
    }

    public void setDisplayIncentive(String displayIncentive) {
        this.displayIncentive = displayIncentive;
    }

    public void setDisplayPf(String displayPf) {
        this.displayPf = displayPf;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setGuideColor(int guideColor) {
        this.guideColor = guideColor;
    }

    public void setGuideDisplay(int guideDisplay) {
        this.guideDisplay = guideDisplay;
    }

    public void setHeap(int heap) {
        this.heap = heap;
    }

    public void setHeapIndex(int heapIndex) {
        this.heapIndex = heapIndex;
    }

    public void setHeapSize(int heapSize) {
        this.heapSize = heapSize;
    }

    public void setHomeDisplay(int homeDisplay) {
        this.homeDisplay = homeDisplay;
    }

    public void setHomeIndex(int homeIndex) {
        this.homeIndex = homeIndex;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public void setLastIntervalTime(int lastIntervalTime) {
        this.lastIntervalTime = lastIntervalTime;
    }

    public void setLocalResIcon(int localResIcon) {
        this.localResIcon = localResIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the reference as given, so later changes to the linked item show through
     * getNextHeapTask. Java serialization of this item also writes the linked item and anything it
     * links to.
     */
    public void setNextHeapTask(TasksItem nextHeapTask) {
        this.nextHeapTask = nextHeapTask;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setPfAd(String pfAd) {
        this.pfAd = pfAd;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTimeIntervalEnd(int timeIntervalEnd) {
        this.timeIntervalEnd = timeIntervalEnd;
    }

    public void setTimeIntervalStart(int timeIntervalStart) {
        this.timeIntervalStart = timeIntervalStart;
    }

    public void setTimesDaily(int timesDaily) {
        this.timesDaily = timesDaily;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }
}
