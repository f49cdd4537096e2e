package unnamed

// Written from its callers: UserNameView (its fields send FirstNameChanged/LastNameChanged, its
// continue cell reads firstName, lastName and showProgress) and UpdateUserNameEffect (it dispatches
// SendUserNameProcessing, then SendUserNameFailed on failure); ActionReducer3 hands it the
// onboarding's user-name step, as the identification step has its own step reducer.
/** The onboarding's user-name step: the typed names, and the progress of sending them. */
object UserNameReducer {

    fun reduce(action: UserNameEvent, state: OnboardingState2.UserName): OnboardingState2.UserName =
        when (action) {
            is UserNameEvent.FirstNameChanged -> state.copy(firstName = action.name)
            is UserNameEvent.LastNameChanged -> state.copy(lastName = action.name)
            UserNameEvent.SendUserNameProcessing -> state.copy(showProgress = true)
            is UserNameEvent.SendUserNameFailed -> state.copy(showProgress = false)
        }
}
