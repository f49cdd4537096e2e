// Written from its callers: ProfileEditReducer (it hands the open profile edit form the edit's actions, SettingsSource,
// and takes back a ProfileModal), ProfileEditView (its cells send ProfileFormAction's text changes and PhoneClicked, its
// error handlers read emailInvalid/firstNameInvalid and send the ClearErrorIn* actions once the cell has shaken, its
// phone change shows on the modal state LoginState.PhoneInput), ProfileUpdateMiddleware (Submit: it checks the form
// and sends the ShowErrorIn* actions) and StateReducer9 (the phone change's reducer, which closes it on a back press
// on its number step).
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
            // The PIN was taken: the user the server answered with holds the new phone, and the phone change closes (a guess:
            // the first commit's result of that request is lost).
            is ProfileAction.Updated ->
                if ((state.modalState as? LoginState.PhoneInput)?.subState is PhoneAuthState.PinEntry) state.copy(modalState = null) else state
            // The phone change's own actions (a back press on its number step closes it; deeper steps are its own).
            else -> {
                ReducerTracer.instance.trace(action, StateReducer9)
                val phoneChange = StateReducer9.reduce(action, state.modalState)
                if (phoneChange == state.modalState) state else state.copy(modalState = phoneChange)
            }
        }
}
