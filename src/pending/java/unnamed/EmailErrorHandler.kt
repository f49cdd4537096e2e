package unnamed

class EmailErrorHandler(val receiver: ProfileEditView) :
    (ProfileState.Edit) -> Unit {
    /**
     * Shakes the email cell only when emailInvalid is set; otherwise nothing happens.
     */
    override fun invoke(state: ProfileState.Edit) {
        if (state.emailInvalid)
            receiver.emailCell.shake(ShakeListeners(5, receiver))
    }
}
