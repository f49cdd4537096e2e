package unnamed

/**
 * Profile edit actions: email text changed, done button enabled or disabled. A HasAnalyticsString: the root reducer
 * (CommonHelpers2) hands only those to ActionReducer7, which reduces them on the corporate receipts' email sheet.
 */
sealed class EditProfileAction : Action2, HasAnalyticsString {

    data class EmailInputChanged(val newEmail: String) : EditProfileAction()

    data class SetDoneButtonEnabled(val isEnabled: Boolean) : EditProfileAction()
}
