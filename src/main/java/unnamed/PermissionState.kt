/*
 * An immutable snapshot of five permission statuses, each defaulting to NotGranted(false, false).
 * Updates are made by copying it with new values.
 */
package unnamed

public data class PermissionState(
    public val fineLocation: PermissionStatus = PermissionStatus.NotGranted(false, false),
    public val coarseLocation: PermissionStatus = PermissionStatus.NotGranted(false, false),
    public val camera: PermissionStatus = PermissionStatus.NotGranted(false, false),
    public val contacts: PermissionStatus = PermissionStatus.NotGranted(false, false),
    public val postNotifications: PermissionStatus = PermissionStatus.NotGranted(false, false)
)
