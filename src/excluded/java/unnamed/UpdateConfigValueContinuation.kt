/*
 * Applies one settings change to the mutable preferences, then passes those preferences to the
 * settings cache.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.sessions.settings.SettingsCache

class UpdateConfigValueContinuation(
    private val settingsCache: SettingsCache,
    private val preferences: MutablePreferences,
    private val key: Preferences.Key<Any>,
    private val value: Any?,
) {
    fun invokeSuspend() {
        // Reads the value once, so a null value removes the key instead of storing it.
        val v = value
        if (v != null) {
            preferences[key] = v
        } else {
            preferences.remove(key)
        }
        settingsCache.C(preferences)
    }
}
