package unnamed

class UpdateUserNameEffect(val repository: UserNameRepository) :
    ActionGuard<UserNameAction.SendUserNameState, AppState>() {

    /**
     * Both names are trimmed before comparison. An edit that only adds surrounding whitespace
     * counts as unchanged and dispatches success without starting the update job.
     */
    public override fun check(
        action: UserNameAction.SendUserNameState,
        state: AppState
    ): Boolean {
        // A missing edit state or first name throws instead of dispatching; lastName is used
        // without a null check.
        val nameEdit = AppStateSelectors.nameEdit(state)
            ?: throw IllegalArgumentException("Required value was null.")
        val rawFirstName = nameEdit.firstName
            ?: throw IllegalArgumentException("Required value was null.")
        val firstName = rawFirstName.trim()
        val lastName = nameEdit.lastName.trim()
        val user = nameEdit.extendedUser
        if (firstName == user.getUser().getFirst_name() && lastName == user.getUser().getLast_name()) {
            dispatch(ProfileActions.SendUserNameSuccess(user))
        } else {
            publish(UserNameStatus.Processing)
            val onComplete = IndexedCallback(17, this)
            val userNameRepository = repository
            val jobSlot = TrackedJob(userNameRepository::updateUserNameJob)
            val task = UpdateUserNameTask(userNameRepository, firstName, lastName, null)
            JobLauncher.launch(userNameRepository.scope, onComplete, jobSlot, null, task, 4)
        }
        // Always returns false; all of the work happens through the dispatch, publish and launch
        // side effects.
        return false
    }
}
