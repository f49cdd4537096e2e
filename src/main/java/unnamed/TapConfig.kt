/*
 * TAP_TIMEOUT reads the system tap timeout once, when the object is initialized.
 */
package unnamed

import android.view.ViewConfiguration

object TapConfig {
    const val DEFAULT_FLAGS = 0

    val TAP_TIMEOUT = ViewConfiguration.getTapTimeout().toLong()
}
