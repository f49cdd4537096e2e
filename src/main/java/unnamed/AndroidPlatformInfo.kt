/*
 * Describes the running OS as android with the device's release string.
 */
package unnamed

import android.os.Build

val ANDROID_OS: DeviceOperatingSystem = DeviceOperatingSystem("android", Build.VERSION.RELEASE)
