/*
 * Tells whether the device is on API level VANILLA_ICE_CREAM or higher, or on an
 * UPSIDE_DOWN_CAKE-or-later preview build whose codename sorts at or after it.
 */
package unnamed

import android.os.Build
import android.os.ext.SdkExtensions

import java.util.Locale

/**
 * Checks whether the device runs Android VanillaIceCream, a preview of it, or a later release.
 */
internal object SdkVersionCheck {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    fun isVanillaIceCreamOrLater(): Boolean {
        val actualSdk = Build.VERSION.SDK_INT
        // Codenames are compared as uppercased strings. For example, on API 34 with codename
        // "VanillaIceCream" the check passes, and with "REL" it fails.
        return actualSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM ||
                (actualSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        "REL" != Build.VERSION.CODENAME &&
                        Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                            .compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0)
    }
}
