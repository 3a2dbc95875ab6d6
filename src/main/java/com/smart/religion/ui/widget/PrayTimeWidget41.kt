/*
 * Home-screen widget provider for the widget_pray_time41 layout; PrayerWidgetUpdater builds the
 * RemoteViews and bindWidget41 fills them. A KVStorage flag, keyed by this class's simple name, is
 * set in onEnabled and cleared in onDisabled. onReceive forwards the "0x01" and "0x1000" actions
 * to updateWidget only while that flag is true. Events logged from the lifecycle callbacks carry
 * type "2", which keeps them apart from the other widget's "1".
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

class PrayTimeWidget41 : AppWidgetProvider() {

    /**
     * Read fresh from storage on every access; the key is "KEY_IS_WIDGET_ADDEDPrayTimeWidget41",
     * separate from the 21 widget's key.
     */
    private val isWidgetAdded: Boolean
        get() = KVStorage.openDefaultStorage().getBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget41::class.java.simpleName, false)

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // 添加组件删除统计
        logWithLambda(110002) {
            putLong("time", System.currentTimeMillis())
            putString("type","2")
        }
    }

    override fun onDisabled(context: Context?) {
        // Once cleared, the custom actions in onReceive are ignored until the widget is enabled
        // again.
        KVStorage.openDefaultStorage().putBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget41::class.java.simpleName, false)
        // 添加组件禁用统计
        logWithLambda(110003) {
            putLong("time", System.currentTimeMillis())
            putString("type","2")
        }
    }

    override fun onEnabled(context: Context) {
        // Setting the flag here lets the custom actions in onReceive refresh this widget.
        KVStorage.openDefaultStorage().putBoolean("KEY_IS_WIDGET_ADDED" + PrayTimeWidget41::class.java.simpleName, true)
        // 添加组件使能统计
        logWithLambda(110001) {
            putLong("time", System.currentTimeMillis())
            putString("type","2")
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // super first dispatches the standard widget broadcasts to the callbacks in this class.
        super.onReceive(context, intent)
        logChunked(PrayTimeWidget41::class.java.simpleName, "onReceive" + intent.action)

        // Without an action or context the broadcast is only logged.
        if (intent.action != null && context != null) {
            when (intent.action) {
                "0x01", "0x1000" -> {
                    if (!isWidgetAdded) return

                    PrayerWidgetUpdater.instance.updateWidget(context, PrayTimeWidget41::class.java)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        // Builds and binds a separate RemoteViews for each id rather than sharing one instance
        // across ids.
        for (appWidgetId in appWidgetIds) {
            val updater = PrayerWidgetUpdater.instance
            val remoteViews = updater.createRemoteViews(context, R.layout.widget_pray_time41, PrayTimeWidget41::class.java)
            updater.bindWidget41(remoteViews, context)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
