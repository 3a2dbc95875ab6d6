/*
 * Handles broadcasts from the music notification. A close action stops and releases the shared
 * player, logs an event and ends there. Otherwise it reads the tapped song and an optional target
 * class name from the extras, then checks the player's activity stack. If the stack is empty, it
 * opens StartActivity in a new task. If the top activity's local class name contains
 * "PagerActivity", it opens the target class. In every other case it opens the target class only
 * when the current song's tag is a SuraAyah, passing song id, sura and ayah as strings.
 */
package com.smart.religion.tools.starryskyhelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import kotlin.collections.CollectionsKt;
import com.bb.aa.music.MusicManager;
import com.smart.religion.util.prefs.MathUtils;
import com.lzx.starrysky.SongInfo;
import com.garvalix.data.model.SuraAyah;
import com.smart.religion.ui.activity.start.StartActivity;

import java.util.Collection;

/**
 * 通知栏接收广播类，关闭或进入页面..
 */
public final class StarrySkyNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logDebug("music onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // The close action returns before any extras are read, so a close broadcast needs neither
        // songInfo nor bundleInfo.
        if (!DeviceUtils.isEmptyOrNull(action) && TextUtils.equals(action, "STARRYSKY_ACTION_CLOSE")) {
            //关闭
            MusicManager.getInstance().stop();
            MusicManager.release();
            EventTracker.logEvent2(31018);
            return;
        }

        // Either extra may be missing; every later use checks songInfo for null and falls back to
        // a null song id.
        SongInfo songInfo = intent.getParcelableExtra("songInfo");
        Bundle bundle = intent.getBundleExtra("bundleInfo");

        Class<?> clazz = null;
        if (bundle != null) {
            String classStr = bundle.getString("targetClass");
            if (classStr != null) {
                // clazz stays null unless the bundle holds a "targetClass" name.
                clazz = MathUtils.loadClass(classStr);
            }
        }

        MusicManager musicManager = MusicManager.INSTANCE;
        Collection<?> activities = musicManager.getActivityStack();
        // With no tracked activities the app is relaunched through StartActivity, which gets the
        // song id and, when the playing song is tagged with a SuraAyah, its sura and ayah numbers
        // as strings.
        if (activities == null || activities.isEmpty()) {
            //列表为空
            Intent slashIntent = new Intent(context, StartActivity.class);
            slashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            slashIntent.putExtra("songId", songInfo == null ? null : songInfo.getSongId());

            SongInfo describer = MusicManager.getInstance().getCurrentSong();
            Object tag = describer == null ? null : describer.getObjectValue();
            // The tag is taken from the player's current song, not from the broadcast's songInfo;
            // any tag that is not a SuraAyah is ignored.
            SuraAyah suraAyah = tag instanceof SuraAyah ? (SuraAyah) tag : null;
            if (suraAyah != null) {
                slashIntent.putExtra("sura", String.valueOf(suraAyah.sura));
                slashIntent.putExtra("ayah", String.valueOf(suraAyah.ayah));
            }
            if (context != null) {
                context.startActivity(slashIntent);
            }
            return;
        }

        Intent intent1 = new Intent(context, clazz);

        LogUtils.logDebug("music targetClass:" + (clazz == null ? null : clazz.getName()));


        Activity stackTop = CollectionsKt.lastOrNull(musicManager.getActivityStack());
        LogUtils.logDebug("music 栈顶页面：" + (stackTop == null ? null : stackTop.getLocalClassName()));

        // The stack is read again here; only the top entry's local class name decides the branch.
        Activity topActivity = CollectionsKt.lastOrNull(musicManager.getActivityStack());
        String className = topActivity == null ? null : topActivity.getLocalClassName();
        // On a pager screen the target is started with no sura or ayah extras.
        if (!DeviceUtils.isEmptyOrNull(className) && className != null && className.contains("PagerActivity")) {
            //说明是翻页页面
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent1);
            }
            return;
        }

        //列表不为空
        SongInfo describer = MusicManager.getInstance().getCurrentSong();
        // Off the pager screen nothing is started unless the current song is tagged with a
        // SuraAyah, so a tap on an untagged song does nothing.
        Object tag = describer == null ? null : describer.getObjectValue();
        SuraAyah suraAyah = tag instanceof SuraAyah ? (SuraAyah) tag : null;
        if (suraAyah != null) {
            intent1.putExtra("songId", songInfo == null ? null : songInfo.getSongId());
            intent1.putExtra("sura", String.valueOf(suraAyah.sura));
            intent1.putExtra("ayah", String.valueOf(suraAyah.ayah));
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent1);
            }
        }

    }
}
