package unnamed

import android.os.Build

/**
 * IS_API_34_OR_LATER is computed once, on first access to this object.
 */
object ApiLevelCheck {
    /**
     * Whether the current Android SDK API level is 34 or later.
     */
    val IS_API_34_OR_LATER: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}
