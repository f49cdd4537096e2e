package unnamed

/**
 * Written from its callers (PermissionResult.LocationResult): no file of the first commit holds
 * it. Marks the location permission's result.
 */
interface LocationMarker : Action
