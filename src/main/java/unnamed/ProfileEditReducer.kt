/*
 * Reduces actions for the profile modal in order of precedence. Navigation to the root resets to a
 * home modal, and the EmptyContextHolder action on an edit modal with no inner state cancels the
 * edit. Any other action is delegated by modal type to a child reducer, which is traced first, or
 * leaves the state unchanged.
 */
package unnamed

import kotlinx.coroutines.launch

object ProfileEditReducer : Reducer<StateSource, ProfileModal, AppState> {
    override fun reduce(action: StateSource, state: ProfileModal, appState: AppState): ProfileModal {
        return when {
            action is NavigationAction.Navigate && action.destination is RouteTarget.Root -> {
                ProfileModal.HomeModal(null)
            }

            // The cancel event goes to a single analytics destination and is tracked in a
            // coroutine on Analytics.scope, so the reducer returns before tracking finishes.
            action == EmptyContextHolder && state is ProfileModal.ProfileEditModal && state.modalState == null -> {
                val destinations = listOf(AnalyticsDestination.SNOWPLOW)
                val analyticsEvent = ActionEvent("Profile - Edit - Cancel", null, destinations)
                Analytics.scope.launch { Analytics.track(analyticsEvent) }
                ProfileModal.HomeModal(null)
            }

            else -> {
                val tracer = ReducerTracer.instance
                // Edit modals accept only SettingsSource actions and home modals only ScopeMarker
                // actions; any other action returns the same state object, and a child result that
                // is not a ProfileModal fails the cast.
                when (state) {
                    is ProfileModal.ProfileEditModal -> {
                        if (action is SettingsSource) {
                            tracer.trace(action, ModalViewReducer)
                            ModalViewReducer.reduce(action, state) as ProfileModal
                        } else {
                            state
                        }
                    }

                    is ProfileModal.HomeModal -> {
                        if (action is ScopeMarker) {
                            tracer.trace(action, ProfileEditContentReducer)
                            ProfileEditContentReducer.reduce(action, state, appState) as ProfileModal
                        } else {
                            state
                        }
                    }
                }
            }
        }
    }
}
