package unnamed

import android.os.Build

import java.util.Locale

/**
 * Whether code runs within Robolectric.
 */
@JvmField
val isRobolectric: Boolean =
    Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
