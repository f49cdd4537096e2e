package unnamed

// The rest of ProfileEditReducer: the first branch of its when, which goes back in before the cancel branch once
// its action is in: no file holds NavigationAction.Navigate (NavigationAction has no such member) nor
// RouteTarget.Root (RouteTarget is a bare marker). Until then navigating to the root leaves the profile's modal
// to the other branches.

private fun pendingBranches(action: StateSource, state: ProfileModal, appState: AppState): ProfileModal? {
        return when {
            // Navigating to the root always resets to HomeModal, whatever modal is open.
            action is NavigationAction.Navigate && action.destination is RouteTarget.Root -> {
                ProfileModal.HomeModal(null)
            }
            else -> null
        }
}
