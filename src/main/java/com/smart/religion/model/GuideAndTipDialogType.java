/*
 * Integer codes 1 through 7 naming guide and tip dialog kinds; the fields are static but not
 * final, so any code can reassign them.
 */
package com.smart.religion.model;

public class GuideAndTipDialogType {


    public static int TYPE_ALARM = 1;
    public static int TYPE_AUTOSTART = 2;
    public static int TYPE_NOTIFICATION_SYSTEM_SWITCH = 3;
    public static int TYPE_NOTIFICATION_SYSTEM_CHANNEL_PERSISTENT = 4;
    public static int TYPE_NOTIFICATION_SYSTEM_CHANNEL_PRAY = 5;
    public static int TYPE_SHOW_ON_LOCK_SCREEN = 6;
    public static int TYPE_SHOW_ACTIVITY_TIP = 7;
}
