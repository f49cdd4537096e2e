package unnamed

/** The permission dialogs of the main activity's permission requests (none is shown yet). */
class PermissionDialogs
