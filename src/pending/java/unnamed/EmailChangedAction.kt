package unnamed

class EmailChangedAction(private val receiver: ProfileFormAction.Companion) : (String) -> ProfileFormAction {
    /**
     * Every email edit, empty text included, becomes an EmailChanged action.
     */
    override fun invoke(email: String): ProfileFormAction = ProfileFormAction.EmailChanged(email)
}
