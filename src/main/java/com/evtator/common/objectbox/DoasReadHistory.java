/*
 * Persists one visit record keyed by an auto-assigned id. It holds scene, item and detail
 * references plus the calendar day the record was created.
 */
package com.evtator.common.objectbox;

import com.blankj.utilcode.util.TimeUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DoasReadHistory {

    @Id
    public long id;

    public int sceneInfoId;

    public int sceneItemId;

    public int detailItemId;

    /**
     * The initializer runs with every constructor, so each new record carries the local day it was
     * built, as year-month-day text with zero-padded month and day.
     */
    public String createTimeDay = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));

    public DoasReadHistory() {
    }

    /**
     * Leaves detailItemId at its default of 0.
     */
    public DoasReadHistory(int sceneInfoId, int sceneItemId) {
        this.sceneInfoId = sceneInfoId;
        this.sceneItemId = sceneItemId;
    }

    public DoasReadHistory(int sceneInfoId, int sceneItemId, int detailItemId) {
        this.sceneInfoId = sceneInfoId;
        this.sceneItemId = sceneItemId;
        this.detailItemId = detailItemId;
    }
}
