package com.smart.religion.util.prefs

/**
 * Renaming a property changes its key and loses the value already stored.
 */
internal object AppSettings : AppPreferences() {

    // Property names double as the stored preference keys
    var KEY_CACHE_SWITCH by createBooleanPref()
    var KEY_REPEAT_MODE by createStringPref()
}
