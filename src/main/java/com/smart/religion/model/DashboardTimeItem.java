/*
 * Pairs a long day value with a long duration; both default to 0.
 */
package com.smart.religion.model;

public class DashboardTimeItem {

    public long day;

    public long duration;
}
