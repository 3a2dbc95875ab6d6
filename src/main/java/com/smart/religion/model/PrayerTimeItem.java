/*
 * Public-field row for one prayer: name, nameSelf, time and timeShow strings, an int soundName and
 * two status ints.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class PrayerTimeItem implements Serializable {
    public String name;
    public String nameSelf;
    public String time;
    public int soundName;
    public int status_pri;
    public int noti_status;
    public String timeShow;
}
