package unnamed

// Written from its callers: UserEmailView (it sends UserEmailEvent's edits, reads email, showProgress and
// emailInputState) and UpdateEmailHandler (it sends UpdateEmailEffect's Loading, then Updated once the save ends, or
// InvalidEmail); ActionReducer3 hands it the onboarding's e-mail step, as it does the name step to UserNameReducer.
/** The onboarding's e-mail step: the typed e-mail, its validity mark, and the progress of saving it. */
object UserEmailReducer {

    fun reduce(action: Action, state: OnboardingState2.UserEmail): OnboardingState2.UserEmail = when (action) {
        is UserEmailEvent.EmailChanged -> state.copy(email = action.email, emailInputState = InputState.Normal)
        UserEmailEvent.ClearEmailShake ->
            if (state.emailInputState is InputState.Error) state.copy(emailInputState = InputState.Error(shake = false)) else state
        UpdateEmailEffect.Loading -> state.copy(showProgress = true)
        UpdateEmailEffect.Updated -> state.copy(showProgress = false)
        UpdateEmailEffect.InvalidEmail -> state.copy(emailInputState = InputState.Error(shake = true))
        else -> state
    }
}
