package com.player.core.notification

import android.app.PendingIntent
import android.os.Bundle

/**
 * How the player's notification behaves: the receiver that gets its button broadcasts, its
 * priority, the intent sent when it is closed and the extras it carries (e.g. "targetClass", the
 * screen it opens). Made with create { setX { ... }; this }.
 */
class NotificationConfig private constructor(builder: Builder) {
    val receiverName: String? = builder.receiverName
    val priority: Int = builder.priority
    val pendingIntent: PendingIntent? = builder.pendingIntent
    val extras: Bundle? = builder.extras

    class Builder {
        var receiverName: String? = null
        var priority: Int = 0
        var pendingIntent: PendingIntent? = null
        var extras: Bundle? = null

        fun setReceiverName(init: () -> String?) = apply { receiverName = init() }
        fun setPriority(init: () -> Int) = apply { priority = init() }
        fun setPendingIntent(init: () -> PendingIntent?) = apply { pendingIntent = init() }
        fun setExtras(init: () -> Bundle?) = apply { extras = init() }
    }

    companion object {
        @JvmStatic
        fun create(init: Builder.() -> Builder): NotificationConfig = NotificationConfig(Builder().init())
    }
}
