/*
 * A property delegate that reads and writes one string preference under a fixed key, whatever the
 * property is.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class SharedPreferencesDelegate(
    private val preferences: SharedPreferences,
    private val key: String
) : MutableValueProperty<Any?, String?> {

    fun getStoredValue(property: KProperty<*>): String? =
        preferences.getString(key, null)

    /**
     * The edit helper applies the change without committing synchronously, and a null value
     * removes the key.
     */
    fun storeValue(property: KProperty<*>, value: String?) =
        preferences.edit { putString(key, value) }

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        getStoredValue(property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
        storeValue(property, value)
}
