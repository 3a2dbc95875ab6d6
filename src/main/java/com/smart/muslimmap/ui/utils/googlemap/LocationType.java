/*
 * Five location type constants in a fixed order, so by ordinal APPROXIMATE is 3 and UNKNOWN is 4.
 */
package com.smart.muslimmap.ui.utils.googlemap;

public enum LocationType {
    ROOFTOP,

    RANGE_INTERPOLATED,

    GEOMETRIC_CENTER,

    APPROXIMATE,

    UNKNOWN
}
