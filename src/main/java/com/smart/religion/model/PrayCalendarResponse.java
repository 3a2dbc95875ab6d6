/*
 * Extends BaseResponse with a data list of PrayCalendarItem entries, each a date plus its
 * PrayerTimeData. The list is null until set.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class PrayCalendarResponse extends BaseResponse {
    private ArrayList<PrayCalendarItem> data;

    public ArrayList<PrayCalendarItem> getData() {
        return data;
    }

    public void setData(ArrayList<PrayCalendarItem> data) {
        this.data = data;
    }
}
