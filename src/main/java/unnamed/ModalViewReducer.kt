// Written from its callers: ProfileEditReducer (it hands the open profile edit form the edit's actions, SettingsSource,
// and takes back a ProfileModal), ProfileEditView (its cells send ProfileFormAction's text changes and PhoneClicked, its
// error handlers read emailInvalid/firstNameInvalid and send the ClearErrorIn* actions once the cell has shaken, its
// phone change shows on the modal state LoginState.PhoneInput), ProfileUpdateMiddleware (Submit: it checks the form
// and sends the ShowErrorIn* actions) and OrderStateReducer4 (pending: the phone change's reducer, which leaves a back
// press on the number step to its parent).
package unnamed

/** The profile edit form: its typed names and email, its error flags and its phone change. */
object ModalViewReducer : ActionReducer<SettingsSource, ProfileModal.ProfileEditModal> {

    override fun reduce(action: SettingsSource, state: ProfileModal.ProfileEditModal): ProfileModal.ProfileEditModal =
        when (action) {
            is ProfileFormAction.FirstNameChanged -> state.copy(firstName = action.firstName)
            is ProfileFormAction.LastNameChanged -> state.copy(lastName = action.lastName)
            is ProfileFormAction.EmailChanged -> state.copy(email = action.email)
            ProfileFormAction.ShowErrorInFirstName -> state.copy(firstNameInvalid = true)
            ProfileFormAction.ClearErrorInFirstName -> state.copy(firstNameInvalid = false)
            ProfileFormAction.ShowErrorInEmail -> state.copy(emailInvalid = true)
            ProfileFormAction.ClearErrorInEmail -> state.copy(emailInvalid = false)
            // The phone cell opens the phone change on its number step.
            ProfileFormAction.PhoneClicked -> state.copy(modalState = LoginState.PhoneInput())
            // A back press on the phone change's number step closes it (deeper steps are the phone change's own).
            EmptyContextHolder -> {
                val phoneChange = state.modalState as? LoginState.PhoneInput
                if (phoneChange != null && phoneChange.subState is PhoneAuthState.PhoneInput) state.copy(modalState = null) else state
            }
            else -> state
        }
}
