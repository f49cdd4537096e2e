/*
 * Either Granted, or Denied carrying whether a rationale should be shown.
 */
package unnamed

sealed interface PermissionResult2 {
    object Granted : PermissionResult2
    data class Denied(
        val shouldShowRationale: Boolean,
    ) : PermissionResult2
}
