/*
 * When the edit state flags the first name as invalid, shakes the first name cell. It passes shake
 * a callback that dispatches ClearErrorInFirstName.
 */
package unnamed

class FirstNameErrorHandler(val receiver: ProfileEditView) :
    (ProfileModal.ProfileEditModal) -> Unit {
    override fun invoke(state: ProfileModal.ProfileEditModal) {
        if (state.firstNameInvalid)
            receiver.firstNameCell.shake { receiver.dispatchAction(ProfileFormAction.ClearErrorInFirstName) }
    }
}
