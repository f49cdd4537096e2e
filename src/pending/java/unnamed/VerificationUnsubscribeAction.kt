package unnamed

class VerificationUnsubscribeAction(
    val store: Store<ApplicationState, IAction>,
    val action: PhoneVerificationAction,
) : Function0<Unit> {
    override fun invoke() {
        val receivers = store.delegate
        // Removes a newly built binding, so it matches the added one only by value equality.
        receivers.remove(ActionBinding(AuthAction.Verify::class, action))
        action.start()
    }
}
