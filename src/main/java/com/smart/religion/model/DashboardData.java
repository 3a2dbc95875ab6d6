/*
 * Groups one DashboardTimeItem in today with a list of them in week.
 */
package com.smart.religion.model;

import java.util.ArrayList;

public class DashboardData {

    public DashboardTimeItem today;

    public ArrayList<DashboardTimeItem> week;

}
