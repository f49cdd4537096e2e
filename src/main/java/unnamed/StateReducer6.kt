/*
 * Reduces side menu actions: OpenSideMenu sets isOpen, OpenManifesto shows the dimmer, and other
 * actions keep the state.
 */
package unnamed

object StateReducer6 : ActionReducer<Action2, SideMenuState> {
    override fun reduce(action: Action2, state: SideMenuState): SideMenuState {
        return when (action) {
            SideMenuAction.OpenSideMenu -> state.copy(isOpen = true)
            is CancellableContract -> state.copy(isOpen = false)
            is ViewStateContract -> when (action) {
                ManifestoState.OpenManifesto -> state.copy(showDimmer = true)
                else -> state
            }
            else -> state
        }
    }
}
