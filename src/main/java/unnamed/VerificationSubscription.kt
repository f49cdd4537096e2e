/*
 * Keeps an AutocallMiddleware subscribed only while the screen is resumed. onResume attaches it
 * and adds it under AuthAction.Verify. onPause undoes this.
 */
package unnamed

class VerificationSubscription(
    val store: Store<ApplicationState, IAction>,
    val action: AutocallMiddleware,
) : ScreenLifecycle.LifecycleCallbacks {
    /**
     * Empty until the first resume, so a pause before it does nothing.
     */
    var unsubscribeAction: Function0<Unit> = {}

    override fun onDestroy() = Unit

    override fun onPause() {
        unsubscribeAction.invoke()
    }

    override fun onResume() {
        val currentStore = store
        val verificationAction = action
        verificationAction.attach(currentStore)
        val binding: MiddlewareEntry = AuthAction.Verify::class to verificationAction
        currentStore.middlewares.add(binding)
        unsubscribeAction = VerificationUnsubscribeAction(currentStore, verificationAction)
    }
}
