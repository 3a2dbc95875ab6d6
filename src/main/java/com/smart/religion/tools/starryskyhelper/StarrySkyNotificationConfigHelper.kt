/*
 * Builds the StarrySky player's notification settings: a receiver named by string, priority 1, a
 * close broadcast and extras naming the start activity.
 */
package com.smart.religion.tools.starryskyhelper

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.player.core.notification.NotificationConfig
import com.smart.religion.app.App

object StarrySkyNotificationConfigHelper {
    fun getNotificationConfig(): NotificationConfig? {
        return NotificationConfig.create {
            // The receiver is given by its fully qualified name as a string, so renaming or moving
            // that class needs this string changed too.
            setReceiverName {
                "com.smart.religion.tools.starryskyhelper.StarrySkyNotificationReceiver"
            }
            setPriority {
                1
            }
            // Broadcast sent to the receiver when the notification is closed
            setPendingIntent {
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                    App.getInstance2(), 0, Intent(App.getInstance2(), StarrySkyNotificationReceiver::class.java).apply {
                        // This exact action string is what sets the close broadcast apart.
                        action = "STARRYSKY_ACTION_CLOSE"
                    },
                    0
                )
                pendingIntent
            }

            setExtras {
                val bundle = Bundle()
                // Also a plain class-name string, so it must track the activity's package and
                // name.
                bundle.putString("targetClass", "com.smart.religion.ui.activity.start.StartActivity")
                bundle
            }
            // A lambda's last expression is its value, so this hands the configured builder back
            // to create.
            this
        }
    }
}
