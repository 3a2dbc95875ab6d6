/*
 * Plain public-field holder. title and content are CharSequence, so styled text can be stored as
 * well as String.
 */
package com.smart.religion.model;

public class PersistentNotiItem {
    public int type;
    public long cha;
    public String nameSelf;
    public String amPmTime;
    public String timeStr;
    public CharSequence title;
    public CharSequence content;
    public int showIndex;
}
