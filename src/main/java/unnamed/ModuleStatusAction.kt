package unnamed

/**
 * Written from its callers (ModuleStatusReducer, CommonHelpers2.reduce): no file of the first
 * commit holds it. The V2Ray module's download status: a new status, or back to installed.
 */
sealed class ModuleStatusAction : Action {
    data object Reset : ModuleStatusAction()

    data class Update(val status: DownloadState) : ModuleStatusAction()
}
