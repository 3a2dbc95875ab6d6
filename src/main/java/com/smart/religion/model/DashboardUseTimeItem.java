/*
 * One usage row: module key, long duration, display name and color string.
 */
package com.smart.religion.model;

public class DashboardUseTimeItem {

    public String module;
    public long duration;
    public String showName;
    public String color;
}
