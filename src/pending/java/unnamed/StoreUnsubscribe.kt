package unnamed

class StoreUnsubscribe(
    val store: Store<ApplicationState, IAction>,
    val middleware: ProfileUpdateMiddleware,
) :
    () -> Unit {

    /**
     * Removes the Update subscription via an equal new instance, then stops the middleware.
     */
    override fun invoke() {
        store.callbacks.remove(ActionSubscription(ProfileEditAction.Update::class, middleware))
        middleware.stop()
    }
}
