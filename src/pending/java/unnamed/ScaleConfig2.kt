/*
 * Holds a context and mode, with a mutable scale starting at 1.0.
 */
package unnamed

import android.content.Context

class ScaleConfig2(
    val context: Context,
    val mode: Int,
) {
    var scale = 1.0f
    var callback: ValueHolder3? = null
}
