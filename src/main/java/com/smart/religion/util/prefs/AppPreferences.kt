/*
 * Backs Kotlin delegated properties with the default SharedPreferences, using each property's name
 * as its key. The preferences are opened lazily on first access, after initialize has supplied a
 * context; until then, reads return the given default and writes are dropped. Writes go through
 * commitOrApply, which either writes synchronously with commit or queues the write with apply.
 */
package com.smart.religion.util.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal abstract class AppPreferences {

  /**
   * Stays null, and is retried on every access, until appContext has been set.
   */
  private var preferences: SharedPreferences? = null
  get() {
    if (field == null) {
      val appContext= appContext
      if (appContext != null)
        field = PreferenceManager.getDefaultSharedPreferences(appContext)
    }
    return field
  }

  // The delegated property's name is used as the preference key
  fun createBooleanPref(default: Boolean = false, commit: Boolean = false) = object : ReadWriteProperty<Any, Boolean> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
      preferences?.edit()?.putBoolean(property.name, value)?.run { commitOrApply(this, commit) }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>) = preferences?.getBoolean(property.name, default) ?: default
  }
  fun createStringPref(default: String = "", commit: Boolean = false) = object : ReadWriteProperty<Any, String> {
    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
      preferences?.edit()?.putString(property.name, value)?.run { commitOrApply(this, commit) }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): String = preferences?.getString(property.name, default) ?: default
  }

  fun commitOrApply(editor: SharedPreferences.Editor, commit: Boolean) {
    if (commit)
      editor.commit()
    else
      editor.apply()
  }

  companion object {
    var appContext: Context? = null
    fun initialize(context: Context?) {
      // The first non-null context is kept, and later calls leave it unchanged.
      if (appContext == null)
          appContext = context
    }
  }
}
