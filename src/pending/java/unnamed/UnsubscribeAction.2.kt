package unnamed

/**
 * Removes the same class-handler pair that was added, then detaches the handler.
 */
internal class UnsubscribeAction(
    private val store: ReduxStore<AppState, Action2>,
    private val handler: InvitationCodeActionHandler,
) : () -> Unit {

    override 
    operator fun invoke() {
        store.middlewares.remove(MembershipActions::class to handler)
        handler.detach()
    }

}
