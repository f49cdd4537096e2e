/*
 * Turns a module status action into a new state holding only a download status: Reset gives
 * Installed, Update its own status.
 */
package unnamed

object ModuleStatusReducer : ActionReducer<ModuleStatusAction, V2RayState> {
    override fun reduce(action: ModuleStatusAction, state: V2RayState): V2RayState {
        val moduleStatus = when (action) {
            is ModuleStatusAction.Reset -> DownloadState.Installed
            is ModuleStatusAction.Update -> action.status
        }

        return V2RayState(moduleStatus)
    }
}
