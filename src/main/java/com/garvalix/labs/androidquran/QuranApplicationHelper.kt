package com.garvalix.labs.androidquran

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.app.core.component.AppComponent
import com.app.core.component.AppComponentImpl
import com.bb.aa.di.ApplicationModule
import com.evtator.common.base.BaseApp

/**
 * The Quran reader's part of the application: it builds the reader's component graph once the app
 * starts (doOncreate), hands WorkManager the reader's worker factory, and applies the app's
 * language to a screen (refreshLocale).
 */
class QuranApplicationHelper private constructor() {

    lateinit var applicationComponent: AppComponent

    /** Set by applicationComponent.inject(this). */
    lateinit var quranWorkerFactory: WorkerFactory

    fun doOncreate(application: Application) {
        applicationComponent = AppComponentImpl.builder()
            .setApplicationModule(ApplicationModule(application))
            .build()
        applicationComponent.inject(this)
        try {
            WorkManager.initialize(
                application,
                Configuration.Builder().setWorkerFactory(quranWorkerFactory).build()
            )
        } catch (e: IllegalStateException) {
            // WorkManager was started by its own initializer, so it keeps the default factory.
            Log.w("QuranApplicationHelper", "WorkManager already initialized", e)
        }
    }

    fun refreshLocale(context: Context, force: Boolean) {
        BaseApp.getInstance().setLanguage(context, force)
    }

    companion object {
        private val instance by lazy { QuranApplicationHelper() }

        fun get(): QuranApplicationHelper = instance
    }
}
