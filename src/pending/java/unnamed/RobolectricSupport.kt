package unnamed

import android.os.Build

object RobolectricSupport {
    /**
     * Non-null only when the build fingerprint equals robolectric, ignoring case.
     */
    val instance = when {
        Build.FINGERPRINT.lowercase() == "robolectric" -> object : ConfigOverride {
            override fun configure(callback: Configurable.Callback) {
                // Nothing is configured when running under Robolectric.
            }
        }
        else -> null
    }
}
