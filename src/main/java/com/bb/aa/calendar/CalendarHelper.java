/*
 * Writes reminder events into the device calendar and deletes them later, using the
 * CalendarContract provider through a Context's ContentResolver. insertEvent picks the first
 * calendar the provider lists, or creates a local one through getOrCreateCalendarId. Before
 * inserting, it saves the event title to a JSON list in PreferenceStore. deleteRecordedEvents
 * reads that list back and removes every event whose title matches. A separate path deletes events
 * by a comma-separated id string, but only when both calendar permissions are granted.
 */
package com.bb.aa.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 日历事件的写入与删除
 */
public class CalendarHelper {
    public static String calendarsUri = "content://com.android.calendar/calendars";  // 日历账户的URL
    public static String eventsUri = "content://com.android.calendar/events"; //日历事件的URL
    public static String remindersUri = "content://com.android.calendar/reminders"; //日历事件提醒的URL

    /**
     * These identity values name both the local calendar that is created and the account in the
     * sync-adapter query on its insert URI.
     */
    public static String accountName = "me";
    public static String accountEmail = "me@me.com";
    public static String accountType = "com.android.me";
    public static String displayName = "ME";


    /**
     * 创建指定的账户到本地日历
     */
    public static long createLocalCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountEmail);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // 必须为 Uri 加上账户信息
        Uri uri = Uri.parse(calendarsUri).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountEmail)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        long calendarId = -1;
        try {
            // Because the URI carries CALLER_IS_SYNCADAPTER plus the account name and type, the
            // provider treats the insert as coming from that account's sync adapter. Any exception
            // is swallowed, so the caller only sees -1.
            Uri calendarUri = context.getContentResolver().insert(uri, values);
            if (calendarUri != null) {
                calendarId = ContentUris.parseId(calendarUri);
            }
        } catch (Exception e) {
            // 创建失败时返回 -1
        }
        return calendarId;
    }

    /**
     * Returns the new event id, or 0 when the context is null, no calendar id can be found or
     * made, or the event insert returns null.
     */
    public static long insertEvent(Context context, String title, String description, long dtStartInMillis, CalendarMarker calendarMarker) {
        if (context == null) return 0;

        int calendarId = getOrCreateCalendarId(context);

        if (calendarId < 0) return 0;

        // The title is recorded before the insert, so it stays in the record even if the insert
        // then fails.
        recordTitle(title);

        if (LogUtils.enabled) LogUtils.logDebug("calendar 插入时间：" + DateUtils.formatMillis(dtStartInMillis, "yyyy-MM-dd HH:mm:ss"));

        ContentValues eventValues = new ContentValues();
        eventValues.put(CalendarContract.Events.TITLE, title);
        eventValues.put(CalendarContract.Events.DESCRIPTION, description);
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        eventValues.put(CalendarContract.Events.DTSTART, dtStartInMillis);
        // Start and end are the same instant, so the event has zero length.
        eventValues.put(CalendarContract.Events.DTEND, dtStartInMillis);
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒

        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());  //这个是时区，必须有，
        Uri eventUri = context.getContentResolver().insert(Uri.parse(eventsUri), eventValues);
        if (eventUri == null) return 0;
        //事件提醒的设定
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // 事件开始时提醒
        values.put(CalendarContract.Reminders.MINUTES, 0);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        // The reminder insert result is ignored; the event id is returned even if no reminder row
        // was written.
        context.getContentResolver().insert(Uri.parse(remindersUri), values);

        if(LogUtils.enabled) LogUtils.logDebug("calendar 插入：" + ContentUris.parseId(eventUri));
        return ContentUris.parseId(eventUri);
    }

    /**
     * 日历ID
     */
    public static int getOrCreateCalendarId(Context context) {
        // Returns a non-negative id only when the provider lists at least one calendar. After a
        // successful create, the re-query again takes the first calendar listed rather than the id
        // that createLocalCalendar returned.
        int calendarId = queryCalendarId(context);
        if (calendarId < 0) {
            //创建[我自己]日历
            long id = createLocalCalendar(context);
            if (id >= 0) {
                calendarId = queryCalendarId(context);
            }
        }
        return calendarId;
    }

    /**
     * 查询ID
     */
    public static int queryCalendarId(Context context) {
        Cursor calendarCursor = null;
        int calendarId = -1;
        try {
            //系统日历表
            calendarCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        } catch (Exception e) {
            if (LogUtils.enabled) LogUtils.logDebug("calendar exception:" + e.getMessage());
        }
        if (calendarCursor == null) return -1;
        try {
            //存在现有账户，取第一个账户的id返回
            if (calendarCursor.getCount() > 0) {
                calendarCursor.moveToFirst();
                // If the _ID column is missing, getColumnIndex gives -1, getInt throws, and the
                // catch returns -1; the finally block still closes the cursor.
                calendarId = calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } catch (Exception e) {
            return -1;
        } finally {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }
        return calendarId;
    }

    /**
     * 删除已记录标题对应的日历事件
     */
    public static void deleteRecordedEvents(Context context) {
        // getRecordedTitles never returns null, so only the empty-list check matters here. Titles
        // are not removed from the record after deletion.
        ArrayList<String> titles = getRecordedTitles();

        if (titles == null || titles.size() <= 0) return;

        for (String title : titles) {
            deleteEventsByTitle(context, title);
        }
    }

    /**
     * 根据标题删除日历事件，删除失败时停止
     */
    public static void deleteEventsByTitle(Context context, String title) {
        if (context == null) return;
        // Reads every event in the provider and filters by title in Java. A null or empty title
        // matches nothing.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        if (eventCursor == null) return;
        try {
            if (eventCursor.getCount() > 0) {
                eventCursor.moveToFirst();
                while (!eventCursor.isAfterLast()) {
                    String eventName = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    if (!TextUtils.isEmpty(title) && title.equals(eventName)) {
                        // 取得id
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A delete result of -1 ends the whole scan; the finally block still
                        // closes the cursor.
                        if (rows == -1) {
                            //事件删除失败
                            return;
                        }
                    }
                    eventCursor.moveToNext();
                }
            }
        } catch (Exception e) {
            //事件删除失败
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * 按ID删除日历事件
     *
     * @param context 上下文
     * @param ids     以逗号分隔的事件ID
     */
    public static int deleteEventsByIds(Context context, String ids) {
        //日历读入写入权限
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED) {

            // With both permissions granted, returns -1 when no id parses, for example for an
            // empty string or ",". Otherwise it returns 0, including when a permission is missing
            // and nothing is deleted.
            List<Long> idList = parseEventIds(ids);
            if (idList == null || idList.size() == 0) {
                return -1;
            }

            for (long id : idList) {
                Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                try {
                    context.getContentResolver().delete(deleteUri, null, null);
                } catch (Exception e) {
                    // 单条删除失败时继续删除其余事件
                }

            }
        }

        return 0;
    }

    public static ArrayList<String> getRecordedTitles() {
        // The record is a JSON array of strings under this preference key; recordTitle writes it.
        String json = PreferenceStore.getInstance().getString("CALENDAR_INSERT_RECORD", "");

        ArrayList<String> titles;

        // An empty record or an unparsable or empty JSON list both give a new empty list, so
        // callers never get null.
        if (DeviceUtils.isEmptyOrNull(json)) {
            titles = new ArrayList<>();

        } else {
            titles = JsonUtils.fromJsonList(json, String.class);
            if (titles == null || titles.size() == 0) {
                titles = new ArrayList<>();
            }
        }
        return titles;
    }

    /**
     * 解析逗号分隔的事件ID
     *
     * @param ids 事件ID
     */
    public static List<Long> parseEventIds(String ids) {
        if (TextUtils.isEmpty(ids)) return null;
        // split drops trailing empty strings, so "," gives an empty array and a null result.
        String[] strIds = ids.split(",");

        if (strIds == null || strIds.length == 0) return null;

        List<Long> numIds = new ArrayList<>();

        for (String id : strIds) {
            try {
                // Entries that fail to parse are logged and skipped: "12,abc,7" gives [12, 7], and
                // " 5" with a leading space is dropped.
                long longId = Long.parseLong(id);
                numIds.add(longId);
            } catch (Exception e) {
                if (LogUtils.enabled) LogUtils.logDebug(e.getMessage());
            }
        }

        return numIds;
    }

    public static void recordTitle(String title) {
        if (DeviceUtils.isEmptyOrNull(title)) {
            return;
        }

        // Duplicate titles are stored once, and the whole list is rewritten as JSON on every call.
        ArrayList<String> titles = getRecordedTitles();

        if (!titles.contains(title)) {
            titles.add(title);
        }

        PreferenceStore.getInstance().putString("CALENDAR_INSERT_RECORD", JsonUtils.toJson(titles));
    }
}
