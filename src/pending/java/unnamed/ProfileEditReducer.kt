package unnamed

object ProfileEditReducer : Reducer<ProfileAction, ProfileModal, AppState> {
    override fun reduce(action: ProfileAction, state: ProfileModal, appState: AppState): ProfileModal {
        return when {
            // Navigating to the root always resets to HomeModal, whatever modal is open.
            action is NavigationAction.Navigate && action.destination is RouteTarget.Root -> {
                ProfileModal.HomeModal(null)
            }

            // Cancel closes the edit only when no nested modalState is open. Otherwise it falls
            // through to the per-modal reducers below. Tracking is started before HomeModal is
            // returned.
            action == CancelProfileEdit && state is ProfileModal.ProfileEditModal && state.modalState == null -> {
                val destinations = Lists.of(AnalyticsDestination.SNOWPLOW)
                val analyticsEvent = ActionEvent("Profile - Edit - Cancel", null, destinations)
                Launchers.start(Analytics.scope, null, null, TrackEventTask(analyticsEvent, null), 3)
                ProfileModal.HomeModal(null)
            }

            else -> {
                val tracer = ReducerTracer.shared
                // Each modal accepts only its own action type. Any other action returns the state
                // unchanged.
                when (state) {
                    is ProfileModal.ProfileEditModal -> {
                        if (action is ProfileEditModalAction) {
                            tracer.trace(action, ModalViewReducer)
                            ModalViewReducer.reduce(action, state) as ProfileModal
                        } else {
                            state
                        }
                    }

                    is ProfileModal.HomeModal -> {
                        if (action is HomeModalAction) {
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
