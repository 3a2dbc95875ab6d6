package com.bb.aa.music

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.app.core.listener.StageCallback
import com.bb.aa.playback.PlayModeGuard
import com.bb.aa.playback.PlaybackManager
import com.player.core.notification.NotificationConfig

/**
 * The app's player entry. create(app) starts the setup, the setters take the settings, and init()
 * builds the one PlaybackManager that instance / playbackManager hand out (null from player until
 * then) and binds it to its engine. It also keeps the stack of the app's living activities, oldest
 * first (getActivityStack), which the notification receiver opens from.
 */
object MusicManager {

    private var application: Application? = null
    private var manager: PlaybackManager? = null
    private val activityStack = mutableListOf<Activity>()

    /** Whether the background play service (and its notification) is on. */
    var enabled = false
    var autoPlay = false
    var mode = 0
    var controlAdapter: PlayModeGuard? = null
    var stageListener: StageCallback? = null
    var notificationConfig: NotificationConfig? = null

    @JvmStatic
    val player: PlaybackManager?
        get() = manager

    @JvmStatic
    val playbackManager: PlaybackManager
        get() = manager ?: throw IllegalStateException("MusicManager.init() has not run")

    @JvmStatic
    val instance: PlaybackManager
        get() = playbackManager

    @JvmStatic
    fun create(application: Application): MusicManager {
        this.application = application
        return this
    }

    fun init() {
        manager = PlaybackManager(emptyList(), stageListener, controlAdapter)
        manager?.bind()
        application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun getActivityStack(): List<Activity> = activityStack

    /** Releases the player; a later init() builds a new one. */
    @JvmStatic
    fun release() {
        manager?.release()
        manager = null
    }
}
