package unnamed

/**
 * Written from its callers (PermissionResult): no file of the first commit holds it. Marks the
 * permission results that update more than one permission's status.
 */
interface UpdateMarker : Action
