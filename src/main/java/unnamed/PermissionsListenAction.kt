package unnamed

// Written from its caller: PermissionsStore, which answers it by checking every supported permission
// and sending all their statuses in one PermissionResult.Update.

/** Asks for the current status of every runtime permission the app uses. */
data object PermissionsListenAction : Action2
