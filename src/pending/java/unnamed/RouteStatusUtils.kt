/*
 * True only when fine and coarse location are both Ready and neither is loading or failed.
 */
@file:JvmName("RouteStatusUtils")

package unnamed

fun PermissionState.isBothEndsSet(): Boolean {
    val fineLocation = this.fineLocation
    return fineLocation is PermissionStatus.Ready && !fineLocation.isLoading && !fineLocation.isFailed && coarseLocation is PermissionStatus.Ready && !coarseLocation.isLoading && !coarseLocation.isFailed
}
