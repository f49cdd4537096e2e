package unnamed

class FirstNameErrorHandler(val receiver: ProfileEditView) :
    (ProfileState.Edit) -> Unit {
    /**
     * Shakes the first name cell only when firstNameInvalid is set; otherwise nothing happens.
     */
    override fun invoke(state: ProfileState.Edit) {
        if (state.firstNameInvalid)
            receiver.firstNameCell.shake(ShakeEndActions(6, receiver))
    }
}
