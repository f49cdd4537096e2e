/*
 * Fixes the app permissions and the permission requests for the running Android version once per
 * process, adding notifications only from API 33 (Tiramisu) on.
 */
package unnamed

import android.os.Build

internal object Permissions {

    val supportedPermissions: Set<AppPermission>

    val permissionRequests: Set<PermissionRequest>

    init {
        // Below Tiramisu the set holds four permissions, and from Tiramisu on POST_NOTIFICATIONS
        // makes five.
        supportedPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            setOf(
                AppPermission.ACCESS_COARSE_LOCATION,
                AppPermission.ACCESS_FINE_LOCATION,
                AppPermission.CAMERA,
                AppPermission.CONTACTS
            )
        } else {
            setOf(
                AppPermission.ACCESS_COARSE_LOCATION,
                AppPermission.ACCESS_FINE_LOCATION,
                AppPermission.CAMERA,
                AppPermission.CONTACTS,
                AppPermission.POST_NOTIFICATIONS
            )
        }

        permissionRequests = setOf<PermissionRequest>(
            CoarseLocationRequest,
            FineLocationRequest,
            CameraRequest,
            ContactsRequest
        )
            .toMutableSet()
            .apply {
                // The request set follows the same version rule as the permission set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(NotificationsRequest)
            }
    }
}
