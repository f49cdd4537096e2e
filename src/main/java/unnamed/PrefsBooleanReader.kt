/*
 * Reads a boolean from the wrapped preferences, returning the given default when the key has none.
 */
package unnamed

import android.content.SharedPreferences

class PrefsBooleanReader(@JvmField val preferences: SharedPreferences) {
    public fun readBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)
}
