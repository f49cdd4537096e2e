package unnamed

internal class UnsubscribeAction(private val store: ReduxStore<AppState, IAction>, private val middleware: CommentsMiddleware) : Function0<Unit> {

    /**
     * Removes the same pair that was added on resume, then starts the middleware.
     */
    override fun invoke() {
        store.middlewares.remove(Pair(PaymentEffect::class, middleware))
        middleware.start()
    }
}
