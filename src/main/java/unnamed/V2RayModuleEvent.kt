/*
 * A closed set of actions reporting module installation and download-state changes.
 */
package unnamed

sealed class V2RayModuleEvent : Action {
    data object V2RayModuleInstalled : V2RayModuleEvent()
    data class V2RayModuleStatusChanged(val status: DownloadState) : V2RayModuleEvent()
}
