/*
 * Holds two long time values and a list of DashboardUseTimeItem entries.
 */
package com.smart.religion.model;

import java.util.ArrayList;

public class DashboardTotalUseData {

    public long liftTime;

    public long firstTime;

    public ArrayList<DashboardUseTimeItem> list;
}
