/*
 * Home-screen widget provider that keeps a per-class "added" flag in default key-value storage,
 * logs enable, disable and delete events, and redraws its views through PrayerWidgetUpdater.
 * onEnabled and onDisabled set and clear the flag, and onReceive reads it before forwarding
 * refresh broadcasts. onUpdate rebuilds the views for each widget id.
 */
package com.smart.religion.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.bb.aa.storage.KVStorage
import com.bb.aa.tip.KeepAliveHelper
import com.bb.aa.util.LogUtils
import com.bb.aa.util.logWithDefaults
import com.bb.aa.util.logWithLambda
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater
import com.smart.religion.R

class PrayTimeWidget44 : AppWidgetProvider() {

    // Flag stored per provider class while at least one instance of the widget is placed
    fun isWidgetAdded():Boolean{
        // The key ends with the class simple name, so each provider class keeps its own flag; it
        // reads false until onEnabled has stored true.
        return KVStorage.openDefaultStorage().getBoolean(
            "KEY_IS_WIDGET_ADDED${PrayTimeWidget44::class.java.simpleName}",
            false
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        logWithLambda(110002) {
            putString("type", "3")
            putLong("time", System.currentTimeMillis())
        }
    }

    override fun onDisabled(context: Context?) {
        // The platform calls onDisabled after the last instance is removed, so clearing the flag
        // here stops later refresh broadcasts from redrawing anything.
        KVStorage.openDefaultStorage().putBoolean(
            "KEY_IS_WIDGET_ADDED${PrayTimeWidget44::class.java.simpleName}",
            false
        )
        logWithLambda(110003) {
            putString("type", "3")
            putLong("time", System.currentTimeMillis())
        }
    }

    override fun onEnabled(context: Context) {
        // The platform calls onEnabled when the first instance is placed, and that sets the flag
        // onReceive checks.
        KVStorage.openDefaultStorage().putBoolean(
            "KEY_IS_WIDGET_ADDED${PrayTimeWidget44::class.java.simpleName}",
            true
        )
        logWithLambda(110001) {
            putString("type", "3")
            putLong("time", System.currentTimeMillis())
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        LogUtils.logChunked(
            PrayTimeWidget44::class.java.simpleName, "onReceive" + intent.action
        )
        // Broadcasts with a null action or context, or an action not listed below, are ignored
        // after the base handling.
        if (intent.action != null && context != null) {
            when (intent.action) {
                "0x01", "0x1000" -> {
                    if (isWidgetAdded()) {
                        PrayerWidgetUpdater.instance.updateWidget(context, PrayTimeWidget44::class.java)
                    }
                }

                "0x1001", "0x1002" -> {
                    // These two action strings start the foreground notification and log an event,
                    // whether or not the widget is placed.
                    KeepAliveHelper.startPersistentNotiForeground(context)
                    logWithDefaults(110008)
                }
            }
        }
    }

    override fun onUpdate(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        // Each id gets newly created RemoteViews from the same layout, bound by bindWidget44 and
        // then pushed; an empty array updates nothing.
        for (appWidgetId in appWidgetIds) {
            val updater = PrayerWidgetUpdater.instance
            val remoteViews =
                updater.createRemoteViews(
                    context, R.layout.prayer_time_appwidget_layout_44, PrayTimeWidget44::class.java
                )
            updater.bindWidget44(remoteViews, context)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
