/*
 * Reduces actions into the profile screen's optional PhotoFileState, where null means no state.
 * OpenCamera records the result file, and UserLoaded opens an edit modal filled from the loaded
 * user. EmptyContextHolder, while the home modal has no modalState, clears the state and tracks a
 * "Profile - Close" event.
 */
package unnamed

import kotlinx.coroutines.launch
import unnamed.ScreenState5.PhotoFileState

object ProfileScreenReducer : Reducer<StateSource, PhotoFileState?, AppState> {
    override fun reduce(
        action: StateSource,
        state: PhotoFileState?,
        appState: AppState
    ): PhotoFileState? {
        return when (action) {
            is NavigationAction.OpenCamera -> {
                // A null state stays null here and in the UserLoaded branch, so the action is
                // dropped.
                state?.copy(photoFile = action.resultFile)
            }

            is UserActions.UserLoaded -> {
                // Each field and its saved copy start from the same user value, and a null name or
                // email becomes an empty string. Both invalid flags start false, and no inner
                // modal is open.
                state?.copy(
                    subState = ProfileModal.ProfileEditModal(
                        firstName = action.user.first_name ?: "",
                        savedFirstName = action.user.first_name ?: "",
                        lastName = action.user.last_name ?: "",
                        savedLastName = action.user.last_name ?: "",
                        email = action.user.email ?: "",
                        savedEmail = action.user.email ?: "",
                        firstNameInvalid = false,
                        emailInvalid = false,
                        modalState = null
                    )
                )
            }

            else -> {
                if (state == null) {
                    null
                } else {
                    val modal = state.subState
                    when {
                        modal is ProfileModal.HomeModal
                                && modal.modalState == null
                                && action == EmptyContextHolder
                        -> {
                            val event = AnalyticsEvent(
                                "Profile - Close",
                                null,
                                listOf(AnalyticsDestination.SNOWPLOW)
                            )
                            // Tracking is launched on Analytics.scope, so null is returned without
                            // waiting for the event to be sent.
                            Analytics.scope.launch { Analytics.track(event) }

                            null
                        }

                        else -> {
                            // Every other action is logged, then ProfileEditReducer reduces the current
                            // modal.
                            ReducerTracer.instance.trace(action, ProfileEditReducer)

                            // Only subState is replaced; photoFile and the other fields keep their
                            // current values.
                            state.copy(subState = ProfileEditReducer.reduce(action, modal, appState))
                        }
                    }
                }
            }
        }
    }
}
