/*
 * Holds numeric ids 1 to 10 for the preset tracker items as long constants inside an annotation
 * type. Fields declared in an annotation are implicitly public static final, so callers read them
 * as plain compile-time constants.
 */
package com.smart.religion.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from class files, but the constant values are still
 * inlined wherever they are used.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TrackerItem {

    //系统预设
    public static final long ITEM_TRACK_FAJR = 1;
    public static final long ITEM_TRACK_DHUHR = 2;
    public static final long ITEM_TRACK_ASR = 3;
    public static final long ITEM_TRACK_MAGHRIB = 4;
    public static final long ITEM_TRACK_ISHA = 5;
    public static final long ITEM_TRACK_QURAN = 6;
    public static final long ITEM_TRACK_DUAS = 7;
    public static final long ITEM_TRACK_TASBIH = 8;
    public static final long ITEM_TRACK_99NAMES = 9;
    public static final long ITEM_TRACK_RAMADAN = 10;
}
