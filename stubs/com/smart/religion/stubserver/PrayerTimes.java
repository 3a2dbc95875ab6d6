// Part of the stand-in for the app's server (see StubServer): the prayer times of one day, worked out
// from the sun's position with the usual astronomical formulas.
package com.smart.religion.stubserver;

import java.time.LocalDate;

/**
 * Dhuhr is solar noon; sunrise and sunset (= maghrib) are when the sun's top touches the horizon
 * (0.833 degrees below it); fajr and isha when the sun is the method's angle below the horizon (or
 * isha a fixed number of minutes after maghrib); asr when a shadow is its object's length times the
 * juristic factor plus the noon shadow. Where the sun never gets low enough, or the night is short,
 * the high-latitude rule takes a part of the night instead ("none" leaves the time out).
 */
final class PrayerTimes {
    /** Times in local hours, in the order fajr, sunrise, dhuhr, asr, sunset, maghrib, isha; NaN for none. */
    static double[] compute(LocalDate date, double lat, double lng, double zone, double fajrAngle,
                            double ishaAngle, double ishaMinutes, int asrFactor, String rule) {
        double jd = date.toEpochDay() + 2440587.5;
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            t[0] = at(jd, t[0], lat, lng, zone, fajrAngle, -1);
            t[1] = at(jd, t[1], lat, lng, zone, 0.833, -1);
            t[2] = at(jd, t[2], lat, lng, zone, Double.NaN, 0);
            double decl = sun(jd + (t[3] - zone) / 24)[0];
            double altitude = Math.toDegrees(Math.atan(1 / (asrFactor + Math.tan(Math.abs(Math.toRadians(lat) - decl)))));
            t[3] = at(jd, t[3], lat, lng, zone, -altitude, 1);
            t[4] = at(jd, t[4], lat, lng, zone, 0.833, 1);
            t[5] = t[4];
            t[6] = Double.isNaN(ishaAngle) ? t[5] + ishaMinutes / 60 : at(jd, t[6], lat, lng, zone, ishaAngle, 1);
        }
        double night = 24 - (t[4] - t[1]);
        double fajrPart = portion(rule, fajrAngle, night);
        if (!Double.isNaN(fajrPart) && (Double.isNaN(t[0]) || t[1] - t[0] > fajrPart)) {
            t[0] = t[1] - fajrPart;
        }
        double ishaPart = portion(rule, ishaAngle, night);
        if (!Double.isNaN(ishaAngle) && !Double.isNaN(ishaPart) && (Double.isNaN(t[6]) || t[6] - t[5] > ishaPart)) {
            t[6] = t[5] + ishaPart;
        }
        return t;
    }

    static double portion(String rule, double angle, double night) {
        switch (rule) {
            case "half":
                return night / 2;
            case "seventh":
                return night / 7;
            case "angle":
                return angle / 60 * night;
            default:
                return Double.NaN;
        }
    }

    /**
     * The time near guess when the sun is angle degrees below the horizon, before noon (side -1) or
     * after it (side 1); side 0 gives noon itself.
     */
    static double at(double jd, double guess, double lat, double lng, double zone, double angle, int side) {
        double[] sun = sun(jd + (guess - zone) / 24);
        double noon = 12 + zone - lng / 15 - sun[1];
        if (side == 0) {
            return noon;
        }
        double phi = Math.toRadians(lat);
        double cos = (-Math.sin(Math.toRadians(angle)) - Math.sin(sun[0]) * Math.sin(phi)) / (Math.cos(sun[0]) * Math.cos(phi));
        return noon + side * Math.toDegrees(Math.acos(cos)) / 15;
    }

    /** The sun's declination (radians) and the equation of time (hours) at a Julian day. */
    static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = Math.floorMod(Math.round((q / 15 - ra) * 3600000), 86400000L) / 3600000.0;
        return new double[]{Math.asin(Math.sin(e) * Math.sin(l)), eqt > 12 ? eqt - 24 : eqt};
    }

    /** "HH:mm" of a time in hours, "--:--" for none. */
    static String format(double hours) {
        if (Double.isNaN(hours)) {
            return "--:--";
        }
        long minutes = Math.floorMod(Math.round(hours * 60), 1440L);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
