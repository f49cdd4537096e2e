/*
 * Registers an InvitationCodeActionHandler with the store on resume, attaching it and adding it as
 * middleware for MembershipActions, and undoes both on pause through a stored cancel action.
 */
package unnamed

internal class StoreListener(
    private val store: ReduxStore<AppState, Action>,
    private val handler: InvitationCodeActionHandler,
) : BaseViewHolder.LifecycleCallbacks {

    override 
    fun onResume2() {
        handler.attach(store)
        store.middlewares.add(MembershipActions::class to handler)
        cancelAction = UnsubscribeAction(store, handler)
    }

    override 
    fun onPause2() = cancelAction()

    override 
    fun onDestroy() {
        // Do nothing
    }

    private 
    /**
     * Starts as a no-op so a pause before any resume does nothing; each resume replaces it with a
     * new UnsubscribeAction.
     */
    var cancelAction: () -> Unit = {}

    private class UnsubscribeAction(
        private val store: ReduxStore<AppState, Action>,
        private val handler: InvitationCodeActionHandler,
    ) : () -> Unit {

        override 
        operator fun invoke() {
            store.middlewares.remove(MembershipActions::class to handler)
            handler.detach()
        }

    }
}
