package unnamed

class FirstNameChangedAction(private val receiver: ProfileEditActions) :
    (String) -> ProfileEditAction {
    /**
     * Every first name edit, empty text included, becomes a FirstNameChanged action.
     */
    override fun invoke(firstName: String): ProfileEditAction = ProfileEditAction.FirstNameChanged(firstName)
}
