package unnamed

class FirstNameChangedAction(private val receiver: ProfileFormAction.Companion) :
    (String) -> ProfileFormAction {
    /**
     * Every first name edit, empty text included, becomes a FirstNameChanged action.
     */
    override fun invoke(firstName: String): ProfileFormAction = ProfileFormAction.FirstNameChanged(firstName)
}
