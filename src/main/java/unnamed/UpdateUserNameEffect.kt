package unnamed

import com.ixratia.commons.remote.errors.toError

class UpdateUserNameEffect(val repository: UserNameRepository) :
    ReduxComponent<ChatSessionAction.SendUserNameState, AppState>() {

    /**
     * Both names are trimmed before comparison. An edit that only adds surrounding whitespace
     * counts as unchanged and dispatches success without starting the update job.
     */
    public override fun isRelevant(
        action: ChatSessionAction.SendUserNameState,
        state: AppState
    ): Boolean {
        // A missing edit state throws instead of dispatching.
        val nameEdit = state.getOrderModalState()
            ?: throw IllegalArgumentException("Required value was null.")
        val rawFirstName = nameEdit.firstName
        val firstName = rawFirstName.trim()
        val lastName = nameEdit.lastName.trim()
        val user = nameEdit.extendedUser
        if (firstName == user.user.first_name && lastName == user.user.last_name) {
            dispatch(AuthScreenEvent.SendUserNameSuccess(user))
        } else {
            dispatch(UserNameEvent.SendUserNameProcessing)
            val userNameRepository = repository
            // The first commit's completion callback (IndexedCallback case 17) is lost: success
            // reports the user with the names the server sent back, a failure its API error.
            val onComplete: (kotlin.Result<com.ixratia.app.obj.User2>) -> Unit = { result ->
                result.onSuccess { updated -> dispatch(AuthScreenEvent.SendUserNameSuccess(user.copy(user = updated))) }
                result.onFailure { dispatch(UserNameEvent.SendUserNameFailed(it.toError())) }
            }
            userNameRepository.scope.launchWithStrategy(onComplete, JobSlot(userNameRepository::updateUserNameJob)) {
                userNameRepository.updateUserName(firstName, lastName, null)
            }
        }
        // Always returns false; all of the work happens through the dispatch and launch side
        // effects.
        return false
    }
}
