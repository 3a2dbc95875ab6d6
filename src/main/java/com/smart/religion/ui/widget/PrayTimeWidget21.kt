/*
 * Home-screen widget provider for the widget_pray_time21 layout, with PrayerWidgetUpdater building
 * and filling its RemoteViews. onEnabled and onDisabled set a flag in KVStorage, keyed by this
 * class's simple name, and onReceive passes the "0x01" and "0x1000" actions to the updater only
 * while that flag is true. Each lifecycle callback also logs an event tagged with type "1".
 */
package com.smart.religion.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.bb.aa.storage.KVStorage
import com.bb.aa.util.LogUtils.logChunked
import com.bb.aa.util.logWithLambda
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater
import com.smart.religion.R

class PrayTimeWidget21 : AppWidgetProvider() {

    /**
     * The key is the prefix plus the simple class name, giving
     * "KEY_IS_WIDGET_ADDEDPrayTimeWidget21", so each widget class has its own flag.
     */
    private val isWidgetAdded: Boolean
        get() = KVStorage.openDefaultStorage().getBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget21::class.java.simpleName, false)

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        logWithLambda(110002) {
            putLong("time", System.currentTimeMillis())
            putString("type","1")
        }
    }

    override fun onDisabled(context: Context?) {
        // Clearing the flag makes later custom broadcasts in onReceive do nothing until onEnabled
        // runs again.
        KVStorage.openDefaultStorage().putBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget21::class.java.simpleName, false)
        logWithLambda(110003) {
            putLong("time", System.currentTimeMillis())
            putString("type","1")
        }
    }

    override fun onEnabled(context: Context) {
        KVStorage.openDefaultStorage().putBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget21::class.java.simpleName, true)
        logWithLambda(110001) {
            putLong("time", System.currentTimeMillis())
            putString("type","1")
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // super routes the standard widget actions to onUpdate, onEnabled and the other callbacks;
        // the custom actions are handled below.
        super.onReceive(context, intent)
        logChunked(PrayTimeWidget21::class.java.simpleName, "onReceive" + intent.action)

        // A broadcast without an action or context is only logged.
        if (intent.action != null && context != null) {
            when (intent.action) {
                "0x01", "0x1000" -> {
                    if (!isWidgetAdded) return

                    PrayerWidgetUpdater.instance.updateWidget(context, PrayTimeWidget21::class.java)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // Each widget id gets its own freshly built RemoteViews, bound through bindNotiWidget21
        // before being pushed.
        for (appWidgetId in appWidgetIds) {
            val updater = PrayerWidgetUpdater.instance
            val remoteViews = updater.createRemoteViews(context, R.layout.widget_pray_time21, PrayTimeWidget21::class.java)
            updater.bindNotiWidget21(remoteViews, context)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
