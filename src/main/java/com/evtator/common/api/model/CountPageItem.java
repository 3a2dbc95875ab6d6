/*
 * A page record holding start and end as numeric time strings and a module name, serializable and
 * printable.
 */
package com.evtator.common.api.model;

import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;

import java.io.Serializable;

public class CountPageItem implements Serializable {

    public String start;
    public String end;
    public String module;

    @Override
    public String toString() {
        // Null or empty times print as ''. Others go through Long.parseLong, which throws on
        // non-numeric text, then print as yyyy-MM-dd HH:mm:ss.
        return "CountPageItem{" +
                "start='" + (DeviceUtils.isEmptyOrNull(start) ? "" : DateUtils.formatMillis(Long.parseLong(start), "yyyy-MM-dd HH:mm:ss")) + '\'' +
                ", end='" + (DeviceUtils.isEmptyOrNull(end) ? "" : DateUtils.formatMillis(Long.parseLong(end), "yyyy-MM-dd HH:mm:ss")) + '\'' +
                ", module='" + module + '\'' +
                '}';
    }
}
