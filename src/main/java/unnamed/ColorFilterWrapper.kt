/*
 * Open holder of one android.graphics.ColorFilter.
 */
package unnamed

import android.graphics.ColorFilter

open class ColorFilterWrapper(
    val colorFilter: ColorFilter
)
