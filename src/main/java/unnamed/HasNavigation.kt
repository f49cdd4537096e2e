/*
 * Requires implementers to expose a read-only navigation value.
 */
package unnamed

interface HasNavigation {
    val navigation: PermissionResult2
}
