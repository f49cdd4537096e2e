package unnamed

import android.os.ext.SdkExtensions

/**
 * The version is read again on every access and is never cached.
 */
object SdkExtensionVersion {

    /** The device's version of SDK extension 1000000. */
    val rExtensionVersion: Int
        get() = SdkExtensions.getExtensionVersion(1000000)

}
