/*
 * Wraps a preferences holder, with a shared volatile instance slot and a five-minute timeout in
 * milliseconds.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal class PreferencesCache(
    val sharedPreferences: PreferencesHolder2,
) {
    companion object {
        @JvmField
        val CACHE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5L)

        @Volatile
        @JvmField
        var instance: PreferencesCache? = null
    }
}
