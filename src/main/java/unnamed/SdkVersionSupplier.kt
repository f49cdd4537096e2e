/*
 * Supplies the device's Android SDK level as a decimal string.
 */
package unnamed

import android.os.Build

object SdkVersionSupplier : () -> String {
    override fun invoke(): String = Build.VERSION.SDK_INT.toString()
}
