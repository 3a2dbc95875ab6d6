/*
 * Builds RemoteViews for the three prayer-time widget providers and pushes them through
 * AppWidgetManager. updateWidget picks a layout by provider class. A bind method then fills prayer
 * names, 12-hour times, highlight state, icons and a countdown from PrayerManager data.
 * setClickIntents attaches PendingIntents that open WidgetActionActivity with a SWITCH_HOME_TAB
 * action and a Bundle naming the widget type and tapped slot. isWidgetAdded caches a per-provider
 * "added" flag in KVStorage so later checks can skip the system query.
 */
package com.smart.religion.ui.widget.support;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DateUtils;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import kotlin.collections.CollectionsKt;
import com.smart.religion.R;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.ui.widget.PrayTimeWidget21;
import com.smart.religion.ui.widget.PrayTimeWidget41;
import com.smart.religion.ui.widget.PrayTimeWidget44;
import com.smart.religion.ui.widget.WidgetActionActivity;

import java.util.ArrayList;

public final class PrayerWidgetUpdater {

    /**
     * Shared instance. The class keeps no fields of its own, and every method works only from its
     * arguments, PrayerManager, HomeDataHelper and KVStorage.
     */
    public static final PrayerWidgetUpdater instance = new PrayerWidgetUpdater();

    /**
     * Gives each view id in array its own PendingIntent. The Bundle carries numString as the
     * widget type and the id's position in array as the index. numString must parse as an integer,
     * or Integer.parseInt throws NumberFormatException.
     */
    public void setClickIntents(
            @NonNull RemoteViews views,
            @NonNull Context context,
            @NonNull ArrayList<Integer> array,
            int flag,
            @NonNull String numString) {
        int index = 0;
        for (int resId : array) {
            // All intents share one component, and extras do not count when PendingIntents are
            // matched. FLAG_UPDATE_CURRENT would therefore overwrite a shared PendingIntent's
            // extras if request codes were equal.
            Intent intent = new Intent(context, WidgetActionActivity.class);
            intent.putExtra("EXTRA_ACTION", "SWITCH_HOME_TAB");
            intent.putExtra("EXTRA_TAB_INDEX", 1);
            intent.putExtra("EXTRA_COUNT", flag);
            Bundle bd = new Bundle();
            bd.putString("type", numString);
            bd.putString("index", String.valueOf(index));
            intent.putExtra("EXTRA_COUNT_VALUE", bd);
            // Request code keeps each flag/widget/position PendingIntent distinct.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    flag * 100 + Integer.parseInt(numString) * 10 + index,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Worked request code: flag 110006, type "2" and index 3 give 11000600 + 20 + 3 =
            // 11000623. The lists passed in this class hold at most seven ids, so the index never
            // reaches the tens digit used by the type.
            views.setOnClickPendingIntent(resId, pendingIntent);
            index++;
        }
    }

    @NonNull
    public RemoteViews createRemoteViews(
            @NonNull Context context,
            @LayoutRes int layoutResId,
            @NonNull Class<?> widget) {
        // A fresh RemoteViews is made on each call, so every bind starts from the layout's XML
        // defaults rather than from earlier updates.
        return new RemoteViews(context.getPackageName(), layoutResId);
    }

    @NonNull
    public SpannableString makeAmPmSpan(@NonNull String fullTime) {
        // Text shorter than two characters is returned unstyled, which keeps the span start from
        // going negative.
        if (fullTime.length() < 2) {
            return new SpannableString(fullTime);
        }

        SpannableString span = new SpannableString(fullTime);
        // Styles the last two characters. For "05:30 PM" (length 8) the span covers 6 to 8, sizing
        // "PM" at 17, where the true flag means density-independent pixels.
        int start = fullTime.length() - 2;
        int end = fullTime.length();
        span.setSpan(new AbsoluteSizeSpan(17, true),
                start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    public int getIconResource(int notiStatus, boolean isSel) {
        // TYPE_FIRST maps to the close-notification icon, TYPE_SECOND to the stop icon, and any
        // other sound type to the voice icon. isSel chooses the selected or unselected variant of
        // each.
        return (notiStatus == SoundType.TYPE_FIRST) ? (isSel ? R.mipmap.ic_close_notify_selected : R.mipmap.ic_close_notify_unselected) :
                (notiStatus == SoundType.TYPE_SECOND ? (isSel ? R.mipmap.ic_stop_selected : R.mipmap.ic_stop_unselected) :
                        (isSel ? R.mipmap.ic_voice_selected : R.mipmap.ic_voice_unselected));
    }

    public void sendUpdateBroadcast(@NonNull Context context) {
        Intent intent = new Intent("0x1000");
        // Limiting the broadcast to this package means only this app's receivers for the "0x1000"
        // action get it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public boolean isAnyWidgetAdded(@NonNull Context context) {
        // Every widget is checked so that each one's cached state gets refreshed.
        boolean added21 = isWidgetAdded(context, PrayTimeWidget21.class);
        boolean added41 = isWidgetAdded(context, PrayTimeWidget41.class);
        boolean added44 = isWidgetAdded(context, PrayTimeWidget44.class);
        return added21 || added41 || added44;
    }

    /**
     * A cached true is returned at once. Only a false or missing KVStorage flag leads to a query
     * of AppWidgetManager for placed instances. While the key holds true, this method keeps
     * returning true without asking the system again.
     */
    public boolean isWidgetAdded(@NonNull Context context, @NonNull Class<?> widgetClass) {
        boolean added =
                KVStorage.openDefaultStorage().getBoolean("KEY_IS_WIDGET_ADDED" + widgetClass.getSimpleName(), false);
        if (!added) {
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass));
                // Any placed instance of the provider counts as added.
                added = ids.length != 0;
            } catch (Exception e) {
                // If the system lookup throws, the method returns the current value of added and
                // skips the cache write, so the next call queries again.
                return added;
            }
            try {
                // Both true and false are written back. A failed write is ignored and the computed
                // value is still returned.
                KVStorage.openDefaultStorage().putBoolean("KEY_IS_WIDGET_ADDED" + widgetClass.getSimpleName(), added);
            } catch (Exception ignored) {
            }
        }
        return added;
    }


    /**
     * Unknown provider classes return before any AppWidgetManager work. Because the update targets
     * a ComponentName rather than widget ids, it replaces the views of every instance of that
     * provider.
     */
    public void updateWidget(@NonNull Context context, @NonNull Class<?> widget) {
        RemoteViews views = null;
        if (widget.equals(PrayTimeWidget21.class)) {
            views = createRemoteViews(context, R.layout.widget_time_21, widget);
            bindNotiWidget21(views, context);
        } else if (widget.equals(PrayTimeWidget41.class)) {
            views = createRemoteViews(context, R.layout.widget_time_41, widget);
            bindWidget41(views, context);
        } else if (widget.equals(PrayTimeWidget44.class)) {
            views = createRemoteViews(context, R.layout.widget_time_44, widget);
            bindWidget44(views, context);
        } else {
            return;
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Guards against getInstance returning null before the system update is attempted.
        if (appWidgetManager != null) {
            appWidgetManager.updateAppWidget(new ComponentName(context, widget), views);
        }
    }



    public void bindNotiWidget21(@NonNull RemoteViews views, @NonNull Context context) {
        // When buildNotification returns null, title, time and icon keep their layout defaults,
        // but all click handlers below are still bound.
        PersistentNotiItem notiItem = PrayerManager.getInstance().buildNotification(context);
        if (notiItem != null) {
            views.setTextViewText(
                    R.id.pray_time_noti_title,
                    context.getString(PrayerConstants.prayerNameResIds[notiItem.showIndex])
            );
            views.setTextViewText(
                    R.id.pray_time_noti_time,
                    makeAmPmSpan(notiItem.amPmTime)
            );

            // The sound setting is looked up by the prayer's own name, and the icon is always
            // drawn in its unselected variant here.
            int soundType =
                    SoundSettingHelper.loadSoundSetting(context, notiItem.nameSelf).soundType;
            views.setImageViewResource(
                    R.id.pray_time_noti_icon,
                    getIconResource(soundType, false));
        }
        ArrayList<Integer> array = CollectionsKt.arrayListOf(new Integer[]{
                R.id.pray_time_noti_content_area
        });
        // Type "1" with flags 110005 and 110006 gives request codes 11000510 for the content area
        // and 11000610 for the icon.
        setClickIntents(views, context, array, 110005, "1");
        ArrayList<Integer> icons = CollectionsKt.arrayListOf(new Integer[]{
                R.id.pray_time_noti_icon
        });
        setClickIntents(views, context, icons, 110006, "1");
        // Root taps go out as a broadcast with action "0x1002" and request code 1002. This keeps
        // them apart from the 1001 PendingIntent that bindWidget44 builds for the same receiver
        // class.
        Intent intent = new Intent(context, PrayTimeWidget44.class);
        intent.setAction("0x1002");
        views.setOnClickPendingIntent(
                R.id.pray_time_root,
                PendingIntent.getBroadcast(context, 1002, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }

    public void bindWidget41(@NonNull RemoteViews views, @NonNull Context context) {
        bindPrayerTimes41(views, context);
    }

    public void bindWidget44(@NonNull RemoteViews views, @NonNull Context context) {
        // Fills the next-prayer header and countdown, then the six-row list, then the root click.
        PersistentNotiItem notiItem = PrayerManager.getInstance().buildNotification(context);
        if (notiItem != null) {
            views.setTextViewText(
                    R.id.pray_time_next_title,
                    context.getString(PrayerConstants.prayerNameResIds[notiItem.showIndex])
            );
            views.setTextViewText(
                    R.id.pray_time_next_time,
                    makeAmPmSpan(notiItem.amPmTime)
            );
            // setChronometerCountDown needs API 24. On older devices the chronometer counts up
            // whatever the type.
            if (Build.VERSION.SDK_INT >= 24) {
                views.setChronometerCountDown(R.id.pray_time_go, notiItem.type == 1);
            }
            // cha is treated as milliseconds because it is added to elapsedRealtime. For type 1
            // the base lies cha ahead and counts down, so cha 600000 shows 10:00 falling. For
            // other types the base lies cha behind, showing cha already elapsed and rising.
            views.setChronometer(R.id.pray_time_go,
                    SystemClock.elapsedRealtime() + (notiItem.type == 1 ? notiItem.cha : -notiItem.cha),
                    null, true);
        }

        bindPrayerTimes44(views, context);

        // Root taps send action "0x1001" with request code 1001 to the PrayTimeWidget44 receiver.
        Intent intent = new Intent(context, PrayTimeWidget44.class);
        intent.setAction("0x1001");
        views.setOnClickPendingIntent(
                R.id.pray_time_root,
                PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }

    public void bindPrayerTimes41(@NonNull RemoteViews views, @NonNull Context context) {
        // Fills six rows in the fixed order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha. When
        // loadData returns null, nothing is bound, not even the click handlers.
        PrayerManager muslimUtils = PrayerManager.getInstance();

        PrayerTimeData data = muslimUtils.loadData();
        if (data != null) {
            ArrayList<String> times = CollectionsKt.arrayListOf(new String[]{
                    data.getFajr(),
                    data.getSunrise(),
                    data.getDhuhr(),
                    data.getAsr(),
                    data.getMaghrib(),
                    data.getIsha()
            });

            ArrayList<Integer> llTimes = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_time_0,
                    R.id.pray_time_pray_time_1,
                    R.id.pray_time_pray_time_2,
                    R.id.pray_time_pray_time_3,
                    R.id.pray_time_pray_time_4,
                    R.id.pray_time_pray_time_5
            });

            ArrayList<Integer> llNames = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_name_0,
                    R.id.pray_time_pray_name_1,
                    R.id.pray_time_pray_name_2,
                    R.id.pray_time_pray_name_3,
                    R.id.pray_time_pray_name_4,
                    R.id.pray_time_pray_name_5
            });

            ArrayList<Integer> llIcons = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_icon_0,
                    R.id.pray_time_pray_icon_1,
                    R.id.pray_time_pray_icon_2,
                    R.id.pray_time_pray_icon_3,
                    R.id.pray_time_pray_icon_4,
                    R.id.pray_time_pray_icon_5
            });

            ArrayList<Integer> flBacks = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_back_0,
                    R.id.pray_time_pray_back_1,
                    R.id.pray_time_pray_back_2,
                    R.id.pray_time_pray_back_3,
                    R.id.pray_time_pray_back_4,
                    R.id.pray_time_pray_back_5
            });

            // Row names come from prayerNameResIds by position, so that array needs at least six
            // entries in the same order as times.
            for (int i = 0, length = llNames.size(); i < length; i++) {
                views.setTextViewText(llNames.get(i),
                        context.getString(PrayerConstants.prayerNameResIds[i]));
            }
            int index = 0;
            // times and llTimes both have six entries, so index stays within range.
            for (String time : times) {
                views.setTextViewText(
                        llTimes.get(index),
                        DateUtils.to12HourTime(time));
                index++;
            }

            int currentPosition = PrayerManager.getInstance().getCurrentPrayerIndex(true);
            // A current position of 1 (Sunrise) is folded to 0 in this layout only, so Fajr stays
            // highlighted during the Sunrise slot.
            if (currentPosition == 1) {
                currentPosition = 0;
            }

            ArrayList<PrayerTimeItem> timeItems =
                    HomeDataHelper.buildPrayerTimesList(context, data, true);
            int idx = 0;
            for (PrayerTimeItem timeItem : timeItems) {
                // Items past the sixth are skipped by this bound but still advance idx, and a
                // shorter list leaves the remaining rows unstyled.
                if (idx < llTimes.size()) {
                    boolean isSel = idx == currentPosition;
                    views.setImageViewResource(llIcons.get(idx),
                            getIconResource(timeItem.noti_status, isSel));
                    // The selected row gets #FF5CC89A text and a visible background. Other rows
                    // get white text and an INVISIBLE background, which still keeps its space in
                    // the layout.
                    int color = isSel ? Color.parseColor("#FF5CC89A") : Color.WHITE;
                    views.setTextColor(llNames.get(idx), color);
                    views.setTextColor(llTimes.get(idx), color);
                    views.setViewVisibility(flBacks.get(idx), isSel ? View.VISIBLE : View.INVISIBLE);
                }
                idx++;
            }
            // Sunrise (position 1) gets no icon click.
            int sunIndex = 1;
            // After this removal llIcons holds five ids, matching the five content areas below,
            // which also skip area 1. Bundle index 1 therefore means Dhuhr in this layout, not
            // Sunrise.
            llIcons.remove(sunIndex);
            ArrayList<Integer> array = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_content_area_0,
                    R.id.pray_time_pray_content_area_2,
                    R.id.pray_time_pray_content_area_3,
                    R.id.pray_time_pray_content_area_4,
                    R.id.pray_time_pray_content_area_5
            });
            // Type "2" with indexes 0 to 4 gives request codes 11000520 to 11000524 and 11000620
            // to 11000624.
            setClickIntents(views, context, array, 110005, "2");
            setClickIntents(views, context, llIcons, 110006, "2");
        }
    }

    public void bindPrayerTimes44(@NonNull RemoteViews views, @NonNull Context context) {
        // Same row filling as bindPrayerTimes41, with three differences: Sunrise keeps its own
        // highlight and click, the current prayer's icon is copied to the header, and the header
        // gets a seventh click target.
        PrayerManager muslimUtils = PrayerManager.getInstance();

        PrayerTimeData data = muslimUtils.loadData();
        if (data != null) {
            ArrayList<String> times = CollectionsKt.arrayListOf(new String[]{
                    data.getFajr(),
                    data.getSunrise(),
                    data.getDhuhr(),
                    data.getAsr(),
                    data.getMaghrib(),
                    data.getIsha()
            });

            ArrayList<Integer> llTimes = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_time_0,
                    R.id.pray_time_pray_time_1,
                    R.id.pray_time_pray_time_2,
                    R.id.pray_time_pray_time_3,
                    R.id.pray_time_pray_time_4,
                    R.id.pray_time_pray_time_5
            });

            ArrayList<Integer> llNames = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_name_0,
                    R.id.pray_time_pray_name_1,
                    R.id.pray_time_pray_name_2,
                    R.id.pray_time_pray_name_3,
                    R.id.pray_time_pray_name_4,
                    R.id.pray_time_pray_name_5
            });

            ArrayList<Integer> llIcons = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_icon_0,
                    R.id.pray_time_pray_icon_1,
                    R.id.pray_time_pray_icon_2,
                    R.id.pray_time_pray_icon_3,
                    R.id.pray_time_pray_icon_4,
                    R.id.pray_time_pray_icon_5
            });

            ArrayList<Integer> flBacks = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_back_0,
                    R.id.pray_time_pray_back_1,
                    R.id.pray_time_pray_back_2,
                    R.id.pray_time_pray_back_3,
                    R.id.pray_time_pray_back_4,
                    R.id.pray_time_pray_back_5
            });

            for (int i = 0, length = llNames.size(); i < length; i++) {
                views.setTextViewText(llNames.get(i),
                        context.getString(PrayerConstants.prayerNameResIds[i]));
            }
            int index = 0;
            for (String time : times) {
                views.setTextViewText(
                        llTimes.get(index),
                        DateUtils.to12HourTime(time));
                index++;
            }

            // Unlike the 41 layout, there is no Sunrise folding here, so position 1 highlights the
            // Sunrise row itself.
            int currentPosition = PrayerManager.getInstance().getCurrentPrayerIndex(true);

            ArrayList<PrayerTimeItem> itemList = HomeDataHelper.buildPrayerTimesList(context, data, true);
            int idx = 0;
            for (PrayerTimeItem timeItem : itemList) {
                if (idx < llTimes.size()) {
                    boolean isSel = idx == currentPosition;
                    views.setImageViewResource(llIcons.get(idx),
                            getIconResource(timeItem.noti_status, isSel));
                    int color = isSel ? Color.parseColor("#FF5CC89A") : Color.WHITE;
                    views.setTextColor(llNames.get(idx), color);
                    views.setTextColor(llTimes.get(idx), color);
                    views.setViewVisibility(flBacks.get(idx), isSel ? View.VISIBLE : View.INVISIBLE);
                }
                idx++;
            }

            // getOrNull returns null for a position outside the list, such as a negative one, and
            // the header icon then keeps its previous resource.
            PrayerTimeItem prayerTime = CollectionsKt.getOrNull(itemList, currentPosition);
            if (prayerTime != null) {
                views.setImageViewResource(R.id.pray_time_go_icon, getIconResource(prayerTime.noti_status, true));
            }
            // Appending the header icon gives llIcons seven entries that line up with the seven
            // content areas below, so both header targets get click index 6.
            llIcons.add(R.id.pray_time_go_icon);


            ArrayList<Integer> array = CollectionsKt.arrayListOf(new Integer[]{
                    R.id.pray_time_pray_content_area_0,
                    R.id.pray_time_pray_content_area_1,
                    R.id.pray_time_pray_content_area_2,
                    R.id.pray_time_pray_content_area_3,
                    R.id.pray_time_pray_content_area_4,
                    R.id.pray_time_pray_content_area_5,
                    R.id.pray_time_pray_next_content_area
            });
            // Type "3" with indexes 0 to 6 gives request codes 11000530 to 11000536 and 11000630
            // to 11000636.
            setClickIntents(views, context, array, 110005, "3");
            setClickIntents(views, context, llIcons, 110006, "3");

            views.setTextViewText(R.id.pray_time_title, context.getString(R.string.upcoming_prayer));
        }
    }

}
