package unnamed

class EmailChangedAction(private val receiver: ProfileEditActions) : (String) -> ProfileEditAction {
    /**
     * Every email edit, empty text included, becomes an EmailChanged action.
     */
    override fun invoke(email: String): ProfileEditAction = ProfileEditAction.EmailChanged(email)
}
