package unnamed

import kotlinx.coroutines.launch

object ProfileScreenReducer : Reducer<StateSource, PhotoFileState?, AppState> {
    override fun reduce(
        action: StateSource,
        state: PhotoFileState?,
        appState: AppState
    ): PhotoFileState? {
        return when (action) {
            is OpenCamera -> {
                // With a null state these actions return null instead of creating a state.
                state?.copy(photoFile = action.context)
            }

            is UserActions.UserLoaded -> {
                // Each initial value equals its field, so a just-loaded profile starts unedited. A
                // missing name or email becomes an empty string.
                state?.copy(
                    modal = ProfileEditModal(
                        firstName = action.user.first_name ?: "",
                        initialFirstName = action.user.first_name ?: "",
                        lastName = action.user.last_name ?: "",
                        initialLastName = action.user.last_name ?: "",
                        email = action.user.email ?: "",
                        initialEmail = action.user.email ?: "",
                        nameIsValid = false,
                        emailIsValid = false,
                        modalState = null
                    )
                )
            }

            else -> {
                if (state == null) {
                    null
                } else {
                    val modal = state.modal
                    when {
                        // Only EmptyContextHolder on a view modal with no modal state closes the
                        // screen, by returning a null state.
                        modal is ProfileViewModal
                                && modal.modalState == null
                                && action == EmptyContextHolder
                        -> {
                            val event = AnalyticsEvent(
                                "Profile - Close",
                                null,
                                listOf(AnalyticsDestination.SNOWPLOW)
                            )
                            // Launched in Analytics.scope, so the reducer returns without waiting
                            // for tracking.
                            Analytics.scope.launch { Analytics.track(event) }

                            null
                        }

                        else -> {
                            // Every other action is logged, then EditMapper reduces the current
                            // modal.
                            ReducerLog.dispatchAction(action, EditMapper)

                            state.copy(modal = EditMapper.reduce(action, modal, appState))
                        }
                    }
                }
            }
        }
    }
}
