/*
 * Property delegate that stores one boolean preference under a fixed key, returning defaultValue
 * when the key is absent.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class SharedPreferencesBooleanDelegate(
    val preferences: SharedPreferences,
    val key: String,
    val defaultValue: Boolean
) : MutableValueProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putBoolean(key, value)
        // apply updates the in-memory value before returning and writes to disk asynchronously.
        editor.apply()
    }
}
