/*
 * Settings mapped from JSON by Gson. They hold an on/off flag, integer time windows, view limits
 * per connection kind and filter strings. Each SerializedName sets the JSON key, and keys missing
 * from the input leave Java defaults (false, 0 or null).
 */
package com.bb.aa.stats;

import com.google.gson.annotations.SerializedName;

public class StatsConfig {

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("aggregation_time_windows")
    public int[] aggregationTimeWindows;

    @SerializedName("view_limit")
    public ViewLimit viewLimit;

    @SerializedName("aggregation_filters")
    public String[] aggregationFilters;



    /**
     * Nested "view_limit" object holding one integer limit each for mobile, wifi and device; an
     * absent key stays 0.
     */
    public static class ViewLimit{
        @SerializedName("mobile")
        public int mobile;

        @SerializedName("wifi")
        public int wifi;

        @SerializedName("device")
        public int device;
    }
}
