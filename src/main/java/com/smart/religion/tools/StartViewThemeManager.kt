package com.smart.religion.tools

import com.bb.aa.database.BoxStoreHolder
import com.evtator.common.objectbox.StartViewTheme

/**
 * The verses the splash screen shows. The server's list (/common/startup) replaces the stored one;
 * each start shows one of them at random, or the opening verse (1:1) while none is stored.
 */
object StartViewThemeManager {

    private val box
        get() = BoxStoreHolder.getBoxStore()?.boxFor(StartViewTheme::class.java)

    fun saveStartTheme(themes: List<StartViewTheme>?) {
        if (themes.isNullOrEmpty()) return
        val box = box ?: return
        box.removeAll()
        box.put(themes)
    }

    fun getTheme(): StartViewTheme {
        val themes = box?.all
        if (themes.isNullOrEmpty()) {
            return StartViewTheme(null, 1, 1, null, null)
        }
        return themes.random()
    }
}
