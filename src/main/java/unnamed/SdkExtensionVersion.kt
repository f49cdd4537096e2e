package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

/**
 * The version is read again on every access and is never cached.
 */
object SdkExtensionVersion {

    /** The device's version of the R SDK extension. */
    val rExtensionVersion: Int
        get() = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)

}
