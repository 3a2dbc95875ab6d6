/*
 * Integer codes for kinds of home list entries. The values are distinct, but some numbers are
 * skipped and they are not declared in order: TYPE_SUNRISE is 11 yet comes after TYPE_PRAYER_TIMES
 * at 12.
 */
package com.smart.religion.model;

public class HomeItemViewType {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_READ_MORE = 2;
    public static final int TYPE_LAST_READ = 3;
    public static final int TYPE_TASK_LIST = 4;
    public static final int TYPE_NOTIFICATION = 5;
    public static final int TYPE_QURAN_PLAN = 6;
    public static final int TYPE_NORMAL_2 = 7;
    public static final int TYPE_RAMADAN = 8;
    public static final int TYPE_PRAYER_TIMES = 12;
    public static final int TYPE_SUNRISE = 11;
    public static final int TYPE_FUNCTIONS = 14;
    public static final int TYPE_FUNCTIONS_LIST = 17;
}
