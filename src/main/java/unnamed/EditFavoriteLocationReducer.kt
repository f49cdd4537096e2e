/*
 * Checks the new address with EmailValidator on each email input change and dispatches whether the
 * done button should be enabled. This is a side effect inside the relevance check.
 */
package unnamed

internal class EditFavoriteLocationReducer : ReduxComponent<EditProfileAction, AppState>() {
    override fun isRelevant(action: EditProfileAction, state: AppState): Boolean {
        // Every branch returns false.
        return when (val editAction = action) {
            is EditProfileAction.EmailInputChanged -> {
                val result = EmailValidator.isValid(editAction.newEmail)
                dispatch(EditProfileAction.SetDoneButtonEnabled(result))
                false
            }
            else -> false
        }
    }
}
