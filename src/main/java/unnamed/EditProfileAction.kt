package unnamed

/**
 * Profile edit actions: email text changed, done button enabled or disabled.
 */
sealed class EditProfileAction : Action2 {

    data class EmailInputChanged(val newEmail: String) : EditProfileAction()

    data class SetDoneButtonEnabled(val isEnabled: Boolean) : EditProfileAction()
}
