/*
 * Function object returning the device manufacturer from Build.MANUFACTURER.
 */
package unnamed

import android.os.Build

object ManufacturerProvider : (() -> String) {
    override fun invoke(): String = Build.MANUFACTURER
}
