/*
 * Bundles the home item list, one recommend item and the PrayTimeHomeData payload, all null until
 * assigned.
 */
package com.smart.religion.model;

import java.util.ArrayList;

public class HomeShowData {
    public ArrayList<HomeItem> arrayList;
    public HomeRecommendItem recommendItem;
    public PrayTimeHomeData homeData;
}
