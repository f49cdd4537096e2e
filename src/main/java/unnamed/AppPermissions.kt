package unnamed

import android.os.Build

/** The app's permission requests, registered with the main activity's result registry on create. */
object AppPermissions {
    val permissions: Set<ActivityResultBinder> = setOf(PostNotifications, ContactsDestination, CameraDestination, LocationDestination)

    /**
     * The runtime permissions the app uses, as the first commit's Permissions (src/pending) lists them;
     * PermissionsStore checks each on PermissionsListenAction.
     */
    val supportedPermissions: Set<PermissionType> =
        // POST_NOTIFICATIONS is listed only on API 33 and above, where it is a runtime permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            setOf(
                PermissionType.ACCESS_COARSE_LOCATION,
                PermissionType.ACCESS_FINE_LOCATION,
                PermissionType.CAMERA,
                PermissionType.CONTACTS
            )
        } else {
            setOf(
                PermissionType.ACCESS_COARSE_LOCATION,
                PermissionType.ACCESS_FINE_LOCATION,
                PermissionType.CAMERA,
                PermissionType.CONTACTS,
                PermissionType.POST_NOTIFICATIONS
            )
        }
}
