/*
 * Serializable payload that groups the home function and feed lists, one PrayerTimeData, daily
 * items, calcParam entries and a prayCityId. Every field is null until assigned.
 */
package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PrayTimeHomeData implements Serializable {
    public ArrayList<HomeFunctionItem> function;
    public PrayerTimeData prayTime;
    public ArrayList<HomeFeedItem> feed;
    public ArrayList<HomeRecommendItem> daily;
    public ArrayList<CalcParamITem> calcParam;
    public String prayCityId;
}
