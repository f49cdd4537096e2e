/*
 * Reports whether coarse or fine location is granted; a missing key counts as not granted.
 */
package unnamed

import java.util.LinkedHashMap

fun LinkedHashMap<PermissionType, PermissionStatus>.hasLocationPermission(): Boolean {
    val permissionGranted = PermissionStatus.Granted
    return this[PermissionType.ACCESS_COARSE_LOCATION] == permissionGranted
            || this[PermissionType.ACCESS_FINE_LOCATION] == permissionGranted
}
