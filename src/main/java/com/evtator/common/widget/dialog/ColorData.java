/*
 * Serializable holder of public fields for one selectable color entry, with no behaviour of its
 * own.
 */
package com.evtator.common.widget.dialog;

import java.io.Serializable;

public class ColorData implements Serializable {
    public int position;
    public boolean isSelected;
    public boolean isNetPic;
    public String url;
    public int picRes;
    public String colorTextBg;
}
