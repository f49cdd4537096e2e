package unnamed

class StoreUnsubscribe(
    val store: Store<AppState, Action>,
    val middleware: ProfileUpdateMiddleware,
) :
    () -> Unit {

    /**
     * Removes the Submit subscription via an equal new entry, then detaches the middleware.
     */
    override fun invoke() {
        store.middlewares.remove(MiddlewareEntry(ProfileFormAction.Submit::class, middleware))
        middleware.detach()
    }
}
