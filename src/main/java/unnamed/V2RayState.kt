/*
 * Holds the module's download state, which is unknown until it is set.
 */
package unnamed

data class V2RayState(
    val moduleStatus: DownloadState = DownloadState.Unknown
)
