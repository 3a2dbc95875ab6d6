/*
 * Runs work on the main thread: runOnMain executes a runnable at once when already on the main
 * looper, and otherwise posts it to the shared mainHandler.
 */
package com.smart.religion.util.prefs

import android.os.Handler
import android.os.Looper

class MainThreadHandler(looper: Looper) : Handler(looper) {

    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    fun runOnMain(runnable: Runnable) {
        if (Looper.getMainLooper() == Looper.myLooper())
            runnable.run()
        else
            mainHandler.post(runnable)
    }

    companion object {

        val mainHandler: MainThreadHandler = MainThreadHandler(Looper.getMainLooper())
    }
}
