/*
 * Int codes 1 through 10, one for each kind of Ramadan list entry. Being static final, they are
 * compiled into callers as constants.
 */
package com.smart.religion.model;

public class RamadanItemViewType {
    public static final int TYPE_COUNTDOWN = 1;
    public static final int TYPE_PRAY = 2;
    public static final int TYPE_PLAN = 3;
    public static final int TYPE_REMINDER = 4;
    public static final int TYPE_TXT = 5;
    public static final int TYPE_VIDEOS = 6;
    public static final int TYPE_H5 = 7;
    public static final int TYPE_SHARE = 8;
    public static final int TYPE_TIPS = 9;
    public static final int TYPE_EXPRESSION = 10;
}
