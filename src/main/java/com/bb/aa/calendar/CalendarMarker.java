/*
 * Type with no members; insertEvent accepts a parameter of this type.
 */
package com.bb.aa.calendar;

public interface CalendarMarker {
}
