package unnamed

class LastNameChangedAction(private val receiver: ProfileEditActions) :
    (String) -> ProfileEditAction {
    /**
     * Every last name edit, empty text included, becomes a LastNameChanged action.
     */
    override fun invoke(lastName: String): ProfileEditAction = ProfileEditAction.LastNameChanged(lastName)
}
