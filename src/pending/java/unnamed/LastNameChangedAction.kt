package unnamed

class LastNameChangedAction(private val receiver: ProfileFormAction.Companion) :
    (String) -> ProfileFormAction {
    /**
     * Every last name edit, empty text included, becomes a LastNameChanged action.
     */
    override fun invoke(lastName: String): ProfileFormAction = ProfileFormAction.LastNameChanged(lastName)
}
