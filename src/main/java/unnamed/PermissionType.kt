package unnamed

import android.Manifest

/** The runtime permissions the app asks for, with their manifest names. */
enum class PermissionType(val manifestName: String) {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(Manifest.permission.CAMERA),
    CONTACTS(Manifest.permission.READ_CONTACTS),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);

    /** The permission as the request launcher takes it. */
    val value: String get() = manifestName

    /** The preferences key a permission's answer is kept under. */
    val key: String get() = name
}
