/*
 * Serializable holder of public fields for one selectable picture entry; it has no methods, so
 * callers set and read the fields directly.
 */
package com.evtator.common.widget.dialog;

import java.io.Serializable;

public class PicData implements Serializable {
    public String picUrl;
    public int picRes;
    public int length;
    public int size;
    public String color;
    public String icon;
    public int logo;
    public boolean isNetPic;
    public boolean isSelected;
    public int bigPicRes;

}
