/*
 * Backs a delegated property with a string set stored under one fixed SharedPreferences key. Each
 * get reads the key, and each set writes it.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class TappedServicesPreferences(
  private val preferences: SharedPreferences,
  private val defaultValue: Set<String>
) : MutableValueProperty<Any?, Set<String>> {

  override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> =
      preferences.getStringSet("tapped_services", defaultValue) ?: setOf()

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
    // The edit extension applies the change in the background by default rather than committing it
    // at once.
    preferences.edit {
      putStringSet("tapped_services", value)
    }
  }
}
