/*
 * Reverses VerificationSubscription.onResume by removing the same AuthAction.Verify pair, then
 * detaching the middleware.
 */
package unnamed

class VerificationUnsubscribeAction(
    val store: Store<ApplicationState, IAction>,
    val action: AutocallMiddleware,
) : Function0<Unit> {
    override fun invoke() {
        val receivers = store.middlewares
        receivers.remove(AuthAction.Verify::class to action)
        action.detach()
    }
}
