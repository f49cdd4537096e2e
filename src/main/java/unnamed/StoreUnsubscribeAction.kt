/*
 * Removes the middleware's SmsConsentAction entry from the store's middlewares, then detaches the
 * middleware.
 */
package unnamed

class StoreUnsubscribeAction(
    val store: Store<ApplicationState, IAction>,
    val action: Middleware,
) : Function0<Unit> {
    override fun invoke() {
        val receivers = store.middlewares
        receivers.remove(MiddlewareEntry(SmsConsentAction::class, action))
        action.detach()
    }
}
