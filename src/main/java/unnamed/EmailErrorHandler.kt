/*
 * When the edit state flags the email as invalid, shakes the email cell. It passes shake a
 * callback that dispatches ClearErrorInEmail.
 */
package unnamed

class EmailErrorHandler(val receiver: ProfileEditView) :
    (ProfileModal.ProfileEditModal) -> Unit {
    override fun invoke(state: ProfileModal.ProfileEditModal) {
        if (state.emailInvalid)
            receiver.emailCell.shake { receiver.dispatchAction(ProfileFormAction.ClearErrorInEmail) }
    }
}
