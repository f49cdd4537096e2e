package unnamed

import com.ixratia.commons.remote.errors.toError

class UpdateEmailHandler(
    private val userRepository: UserRepository,
    private val emailValidator: EmailValidator
) : ReduxComponent<ProfileAction.SendUserEmail, AppState>() {
    override fun isRelevant(
        action: ProfileAction.SendUserEmail,
        state: AppState
    ): Boolean {
        // Throws IllegalArgumentException when the order settings state is missing.
        val email = requireNotNull(state.getOrderSettingsState()).email
        val extendedUser = requireNotNull(state.getOrderSettingsState()).extendedUser

        if (emailValidator.isValid(email)) {
            // Loading is emitted before the save starts, and an invalid email never starts it.
            invokeReceive(UpdateEmailEffect.Loading)

            val repository = userRepository
            // The running update is kept in the repository's updateUserEmailJob
            repository.scope.launchWithStrategy(
                { result ->
                    invokeReceive(UpdateEmailEffect.Updated)
                    // The saved user goes on to the onboarding's next step (nothing else hands the saved user
                    // on: SendUserEmailSuccess is the step's success in the first commit, openNextScreen a GUESS).
                    result.onSuccess { user -> invokeReceive(AuthScreenEvent.SendUserEmailSuccess(extendedUser.copy(user = user), true)) }
                    // A failed save shows its API error, as the name step's does (UserNameEvent.SendUserNameFailed).
                    result.onFailure { invokeReceive(ScreenEffectGuard(ScreenEffect.ShowApiError(it.toError()))) }
                },
                JobReference(repository::updateUserEmailJob),
                block = { repository.saveUserEmail(email) }
            )
        } else {
            invokeReceive(UpdateEmailEffect.InvalidEmail)
        }
        // Always reports the action as handled, whether or not the email was valid.
        return true
    }
}
