/*
 * Publishes four dynamic launcher shortcuts. Each one is an intent to StartActivity with its own
 * action string, so StartActivity can tell from the action which screen was asked for.
 * setDynamicShortcuts replaces whatever dynamic shortcuts were published before, so calling this
 * again leaves the same four.
 */
package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.smart.religion.R;
import com.smart.religion.ui.activity.start.StartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面快捷方式
 */
public class ShortcutHelper {

    public static void setupShortcuts(Context context) {
        // ShortcutManager exists only from API 25; this method makes no version check of its own.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        List<ShortcutInfo> shortcuts = new ArrayList<>();

        // 读Qur'an
        Intent readQuranIntent = new Intent(context, StartActivity.class);
        // A shortcut intent must have an action set, or ShortcutInfo.Builder.setIntent throws; the
        // action string is also what identifies the target screen.
        readQuranIntent.setAction("action.start.shortcuts.quran_read");
        // The ids "id1" to "id4" identify each shortcut to the system; publishing the same id
        // again updates that shortcut instead of adding a second one.
        ShortcutInfo qirShortcut = new ShortcutInfo.Builder(context, "id1")
                .setShortLabel(context.getString(R.string.read_quran))
                .setLongLabel(context.getString(R.string.read_quran))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_read_quran_icon))
                .setIntent(readQuranIntent)
                .build();
        shortcuts.add(qirShortcut);

        // Prayer Times
        Intent prayTimesIntent = new Intent(context, StartActivity.class);
        prayTimesIntent.setAction("action.start.shortcuts.prayer_time");
        ShortcutInfo ptShortcut = new ShortcutInfo.Builder(context, "id2")
                .setShortLabel(context.getString(R.string.prayer_times))
                .setLongLabel(context.getString(R.string.prayer_times))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_pray_icon))
                .setIntent(prayTimesIntent)
                .build();
        shortcuts.add(ptShortcut);

        // Qibla Direction
        Intent directionIntent = new Intent(context, StartActivity.class);
        directionIntent.setAction("action.start.shortcuts.direction");
        ShortcutInfo directionShortcut = new ShortcutInfo.Builder(context, "id3")
                .setShortLabel(context.getString(R.string.qibla_direction))
                .setLongLabel(context.getString(R.string.qibla_direction))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_direction_icon))
                .setIntent(directionIntent)
                .build();
        shortcuts.add(directionShortcut);

        // Ramadan tracker
        Intent trackerIntent = new Intent(context, StartActivity.class);
        trackerIntent.setAction("action.start.shortcuts.tracker");
        ShortcutInfo trackerShortcut = new ShortcutInfo.Builder(context, "id4")
                .setShortLabel(context.getString(R.string.ramadan_tracker))
                .setLongLabel(context.getString(R.string.ramadan_tracker))
                .setIcon(Icon.createWithResource(context, R.drawable.shortcut_ramadan_icon))
                .setIntent(trackerIntent)
                .build();
        shortcuts.add(trackerShortcut);

        // The list has the fixed order read Quran, prayer times, Qibla direction, Ramadan tracker.
        // The launcher may show the shortcuts in that order.
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

}
