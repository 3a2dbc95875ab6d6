/*
 * Date and time helpers built on Calendar and SimpleDateFormat in the device's default time zone,
 * plus four click-debounce checks. Every formatting method creates its own formatter per call, so
 * no formatter state is shared between calls. Each debounce method owns one static timestamp field
 * and is synchronized on the class. Some methods build on others: the yyyyMMdd number parser feeds
 * the same-day check, and that check relies on getDayOfMonth. Full month and weekday names come
 * from the app's string resources through BaseApp, so those calls need the application instance;
 * abbreviations are fixed English strings.
 */
package com.bb.aa.util;

import android.annotation.SuppressLint;

import com.alderio.common.R;
import com.evtator.common.base.BaseApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateUtils {
    /**
     * Each of these four epoch-millisecond timestamps belongs to the isRepeat method with the
     * matching window. Because they start at 0, the first call to each method returns false.
     */
    public static long lastCheckTime300 = 0L;
    public static long lastCheckTime1000 = 0L;
    public static long lastCheckTime150 = 0L;
    public static long lastCheckTime2000 = 0L;

    /**
     * Returns true when called again within 150 ms of the previous call. The timestamp is updated
     * on every call, repeats included, so calls arriving every 100 ms keep returning true. For
     * example, a call at 1000 followed by one at 1100 is a repeat, and a call at 1300 after that
     * is not.
     */
    public static synchronized boolean isRepeat150ms() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastCheckTime150 < 150) {
            lastCheckTime150 = nowTime;
            return true;
        } else {
            lastCheckTime150 = nowTime;
            return false;
        }
    }

    /**
     * Same rule as isRepeat150ms, but with a 1000 ms window and its own timestamp field.
     */
    public static synchronized boolean isRepeat1000ms() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastCheckTime1000 < 1000) {
            lastCheckTime1000 = nowTime;
            return true;
        } else {
            lastCheckTime1000 = nowTime;
            return false;
        }
    }

    /**
     * Same rule as isRepeat150ms, but with a 2000 ms window and its own timestamp field.
     */
    public static synchronized boolean isRepeat2000ms() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastCheckTime2000 < 2000) {
            lastCheckTime2000 = nowTime;
            return true;
        } else {
            lastCheckTime2000 = nowTime;
            return false;
        }
    }

    /**
     * Same rule as isRepeat150ms, but with a 300 ms window and its own timestamp field.
     */
    public static synchronized boolean isRepeat300ms() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastCheckTime300 < 300) {
            lastCheckTime300 = nowTime;
            return true;
        } else {
            lastCheckTime300 = nowTime;
            return false;
        }
    }

    /**
     * True when the target falls on the current calendar day in the default time zone. Year and
     * month must match as "yyyy-MM" strings, and the day of month must match too. The year is part
     * of the comparison, so the same date a year earlier gives false.
     */
    public static boolean isSameMonthAndDay(long targetTimeMillis) {
        long nowTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
        String targetYM = sdf.format(new Date(targetTimeMillis));
        String nowYM = sdf.format(new Date(nowTimeMillis));
        int targetDay = getDayOfMonth(targetTimeMillis);
        int todayDay = getDayOfMonth(nowTimeMillis);
        return targetYM.equals(nowYM) && todayDay == targetDay;
    }

    /**
     * Normalizes today to local midnight, steps back one calendar day, and compares that instant
     * with the input's own local midnight.
     */
    public static boolean isYesterday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();

        // 获取今天的日期，并将时间部分设置为0
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        // 获取昨天的日期，并将时间部分设置为0
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // Captured here because the same calendar is reused for the input timestamp below.
        long yesterday = calendar.getTimeInMillis();

        // 将输入的时间戳转换为日期，并将时间部分设置为0
        calendar.setTimeInMillis(timeMillis);
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        // An exact millisecond comparison works because both sides had hour, minute, second and
        // millisecond zeroed.
        return yesterday == calendar.getTimeInMillis();
    }

    /**
     * Sets each listed Calendar field to 0 in the order given, mutating the calendar passed in.
     * Callers pass field constants such as HOUR_OF_DAY.
     */
    public static void clearTimeFields(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /**
     * Converts "HH:mm" 24-hour text to 12-hour text with an AM or PM suffix. Input flagged by
     * DeviceUtils.isEmptyOrNull, or "--:--", is returned unchanged. Hours below 12 return the
     * input as is plus " AM", so "00:15" becomes "00:15 AM". Hour 12 stays 12, and later hours
     * drop by 12 and are zero-padded, so "15:30" becomes "03:30 PM". The PM branch uses only the
     * first two colon-separated parts, so "15:30:45" also yields "03:30 PM". A non-numeric hour
     * makes parseInt throw NumberFormatException.
     */
    public static String to12HourTime(String timestamp) {
        if (DeviceUtils.isEmptyOrNull(timestamp) || timestamp.equals("--:--")) {
            return timestamp;
        }
        String[] parts = timestamp.split(":");
        int hour = Integer.parseInt(parts[0]);
        int diff = hour - 12;
        String newHour;

        if (diff < 0) {
            return timestamp + " AM";
        } else {
            if (diff != 0) {
                hour = diff;
            }
            if (hour - 10 < 0) {
                newHour = "0" + hour;
            } else {
                newHour = hour + "";
            }
            return newHour + ":" + parts[1] + " PM";
        }
    }

    /**
     * Takes a date as a yyyyMMdd number, such as 20231115. It converts that to local-midnight
     * seconds, then to milliseconds for isSameMonthAndDay. An unparsable value becomes 0 seconds
     * and is compared as the epoch instant.
     */
    public static boolean isSameMonthAndDayAsYmd(long targetYmd) {
        return isSameMonthAndDay(parseYmdToSeconds(targetYmd) * 1000);
    }

    /**
     * 计算两个日期相差的天数
     */

    public static int daysBetween(long dateTs1, long dateTs2) {
        // Returns the signed calendar-day difference, dateTs2 minus dateTs1, in the default time
        // zone, ignoring time of day. Across years it adds 365 or 366 for each whole year from the
        // earlier year up to, but not including, the later one. It negates that total when the
        // first date is in the later year, then adds the day-of-year difference. Example: Dec 31
        // 2023 (day 365) to Jan 1 2024 (day 1) gives 365 + (1 - 365) = 1; swapping the arguments
        // gives -365 + (365 - 1) = -1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(dateTs1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(dateTs2);

        // 获取两个日期的天数
        int yearDay1 = cal1.get(Calendar.DAY_OF_YEAR);
        int yearDay2 = cal2.get(Calendar.DAY_OF_YEAR);

        // 获取两个日期的年份
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);

        // 如果两个日期不在同一年
        if (year1 != year2) {
            int diffDays = 0;
            for (int i = Math.min(year1, year2); i < Math.max(year1, year2); i++) {
                // 判断是否是闰年
                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    diffDays += 366; // 闰年加366天
                } else {
                    diffDays += 365; // 非闰年加365天
                }
            }
            if (year1 > year2) {
                diffDays = -diffDays;
            }
            diffDays += (yearDay2 - yearDay1);
            return diffDays;
        } else {
            System.out.println("判断day2 - day1 : " + (yearDay2 - yearDay1));
            return yearDay2 - yearDay1;
        }
    }

    public static String formatMillis(long millis, String format) {
        // Locale.US keeps month names, weekday names and digits in English whatever the device
        // language.
        return formatMillisWithLocale(millis, format, Locale.US);
    }

    /**
     * DateFormat.format(Object) accepts the long here as a Number of epoch milliseconds. Each call
     * builds its own formatter, so no SimpleDateFormat instance is shared between threads.
     */
    public static String formatMillisWithLocale(long millis, String format, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        String date = sdf.format(millis);
        return date;
    }


    public static String formatDateWithLocale(Date date, String format, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        String dateString = sdf.format(date);
        return dateString;
    }

    public static String formatDate(Date date, String format) {
        return formatDateWithLocale(date, format, Locale.US);
    }

    /**
     * Rounds the duration to the nearest whole second, then renders mm:ss with two-digit minutes
     * and seconds. The hour is prefixed, unpadded, only when there is at least one. Example:
     * 3725400 ms rounds to 3725 s, which is 1 h with 125 s left, then 2 min and 5 s, giving
     * "1:02:05". Likewise 59600 ms rounds to 60 s and prints "01:00".
     */
    public static String formatDuration(long totalMs) {
        long mss = Math.round(totalMs / 1000f) * 1000;
        int totalS = (int) (mss / 1000);
        int h = 0;
        int m = 0;
        int s = 0;
        if (3600 <= totalS) {
            h = totalS / 3600;
            totalS = totalS - (h * 3600);
        }
        if (60 <= totalS) {
            m = totalS / 60;
            totalS = totalS - (m * 60);
        }

        // Negative input skips both earlier branches and leaves s at 0, so negative durations
        // print as "00:00".
        if (totalS >= 0) {
            s = totalS;
        }
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(h);
            sb.append(":");
        }

        if (m < 10) {
            sb.append("0").append(m).append(":");
        } else {
            sb.append(m).append(":");
        }
        if (s < 10) {
            sb.append("0").append(s);
        } else {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Gets the hour from 0 to 23 by formatting with the "HH" pattern in the default locale and
     * parsing the text back to an int.
     */
    public static int getHourOfDay(long timeMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeMillis));
        SimpleDateFormat date1 = new SimpleDateFormat("HH", Locale.getDefault());

        return Integer.parseInt(date1.format(cal.getTime()));
    }


    public static int getMinuteOfHour(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal.get(Calendar.MINUTE);
    }


    /**
     * Returns minutes since local midnight; a zero or negative argument means the current time.
     * Example: 14:35 gives 14 * 60 + 35 = 875.
     */
    public static int getMinuteOfDay(long millis) {
        Calendar cal = Calendar.getInstance();
        if (millis > 0) {
            cal.setTimeInMillis(millis);
        }
        int minute = cal.get(Calendar.MINUTE);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        return hour * 60 + minute;
    }

    public static String getCurrentMonthName() {
        return getMonthNameStyled(new Date(), false);
    }

    public static String formatMillisByPattern(long millis, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(millis));
        SimpleDateFormat date1 = new SimpleDateFormat(pattern, Locale.US);
        return date1.format(cal.getTime());
    }

    public static String getCurrentWeekdayName() {
        return getWeekdayName(Calendar.getInstance());
    }

    /**
     * Formats the calendar with %1$td, which yields a two-digit day such as "05", then parses it,
     * so the result runs from 1 to 31.
     */
    public static int getDayOfMonth(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        //如果想要取月份，则用%1$tm
        //如果获取星期的英文全写，则用%1$tA
        //如果获取星期的英文简写(Sun,Mon)，则用%1$ta
        //如果获取星期的中文,则用%1$tA
        Formatter formatter = new Formatter(Locale.CHINA);
        return Integer.parseInt(formatter.format("%1$td", cal).toString());
    }

    /**
     * Builds text such as "Nov 15, 2023". Calendar.MONTH is zero-based, hence the +1 before the
     * abbreviation lookup.
     */
    public static String formatMonthDayYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(millis));
        return getMonthAbbreviation(c.get(Calendar.MONTH) + 1) + " " + c.get(Calendar.DAY_OF_MONTH) + ", " + c.get(Calendar.YEAR);
    }

    public static String getMonthName(Date date) {
        return getMonthNameStyled(date, false);
    }

    /**
     * The abbreviated branch matches getMonthAbbreviation; month 5 has no case and is returned by
     * the line after the switch. The full-name branch reads localized strings from BaseApp's
     * resources. Calendar months here are always 1 to 12, so every month is covered.
     */
    public static String getMonthNameStyled(java.util.Date date, boolean isAbbreviated) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;

        if (isAbbreviated) {
            switch (month) {
                case 1:
                    return "Jan";
                case 2:
                    return "Feb";
                case 3:
                    return "Mar";
                case 4:
                    return "Apr";
                case 6:
                    return "Jun";
                case 7:
                    return "Jul";
                case 8:
                    return "Aug";
                case 9:
                    return "Sept";
                case 10:
                    return "Oct";
                case 11:
                    return "Nov";
                case 12:
                    return "Dec";
                default:
                    break;
            }
            return "May";
        } else {
            switch (month) {
                case 1:
                    return BaseApp.getInstance().getResources().getString(R.string.january);
                case 2:
                    return BaseApp.getInstance().getResources().getString(R.string.february);
                case 3:
                    return BaseApp.getInstance().getResources().getString(R.string.march);
                case 4:
                    return BaseApp.getInstance().getResources().getString(R.string.april);
                case 5:
                    return BaseApp.getInstance().getResources().getString(R.string.may);
                case 6:
                    return BaseApp.getInstance().getResources().getString(R.string.june);
                case 7:
                    return BaseApp.getInstance().getResources().getString(R.string.july);
                case 8:
                    return BaseApp.getInstance().getResources().getString(R.string.august);
                case 9:
                    return BaseApp.getInstance().getResources().getString(R.string.september);
                case 10:
                    return BaseApp.getInstance().getResources().getString(R.string.october);
                case 11:
                    return BaseApp.getInstance().getResources().getString(R.string.november);
                case 12:
                    return BaseApp.getInstance().getResources().getString(R.string.december);
                default:
                    return "May";
            }
        }
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss, with a 24-hour clock, in the default time zone.
     */
    public static String formatDateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(millis));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(c.getTime());
    }

    public static String formatIsoDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(millis));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(c.getTime());
    }

    /**
     * @param ymd 格式 20231115
     */
    public static long parseYmdToSeconds(long ymd) {
        // Appends midnight to the number, so 20231115 becomes "20231115 00:00:00". That string is
        // parsed as local time and divided by 1000 to give epoch seconds. A parse failure logs the
        // message and returns 0.
        long seconds;
        try {
            seconds = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).parse(ymd + " 00:00:00").getTime() / 1000;
        } catch (ParseException e) {
            seconds = 0;
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return seconds;
    }


    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a localized name from
     * resources. Any other value yields an empty string.
     */
    public static String getWeekdayName(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String dayString;
        if (day == 1) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.sunday);
        } else if (day == 2) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.monday);
        } else if (day == 3) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.tuesday);
        } else if (day == 4) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.wednesday);
        } else if (day == 5) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.thursday);
        } else if (day == 6) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.friday);
        } else if (day == 7) {
            dayString = BaseApp.getInstance().getResources().getString(R.string.saturday);
        } else {
            dayString = "";
        }
        return dayString;
    }

    @SuppressLint("SimpleDateFormat")
    public static long parseYmdToMillis(String ymd) {
        // Parses yyyyMMdd text to local-midnight epoch milliseconds. Any exception during parsing,
        // or a null result, gives 0.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            Date date = inputFormat.parse(ymd);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            // unparsable input yields 0
        }

        return 0;
    }

    /**
     * Formats the instant's local date as yyyyMMdd, such as "20231115", the same layout that
     * parseYmdToMillis reads.
     */
    public static String formatYmd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(millis));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return sdf.format(c.getTime());
    }


    /**
     * Maps 1 to 12 to English abbreviations. Month 5 has no case and is served by the default
     * branch, which also receives any other number.
     */
    public static String getMonthAbbreviation(int monthNumber) {
        switch (monthNumber) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sept";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "May";
        }
    }
}
