package unnamed

// Written from its callers: StringBooleanLauncher (a single permission's answer) and PermissionsStore
// (pending), which turns it into the permission's result.

/** The system's answer to a single permission request: the permission and whether it was granted. */
data class PermissionResultAction(val permission: PermissionType, val granted: Boolean) : Action2
