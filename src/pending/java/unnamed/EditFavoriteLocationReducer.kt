package unnamed

internal class EditFavoriteLocationReducer : ActionGuard() {
    override fun isRelevant(action: Action, state: State): Boolean {
        // The cast throws for any action that is not an EditProfileAction, and every branch
        // returns false.
        return when (val editAction = action as EditProfileAction) {
            is EditProfileAction.EmailInputChanged -> {
                val result = EmailValidator.isValid(editAction.email)
                dispatch(EditProfileAction.SetDoneButtonEnabled(result))
                false
            }
            else -> false
        }
    }
}
