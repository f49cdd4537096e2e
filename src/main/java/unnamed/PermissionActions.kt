package unnamed

// Written from its caller: PermissionsStore, whose dialogs for a denied permission (the user is sent
// to the system settings) send these from their close button. No file handles them yet.

/** The close button of a denied permission's settings dialog, per permission. */
sealed interface PermissionActions : Action2 {
    /** The notifications dialog was closed. */
    data object PostNotifications : PermissionActions

    /** The location dialog was closed. */
    data object Location : PermissionActions
}
