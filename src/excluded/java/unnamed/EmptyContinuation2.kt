package unnamed

/**
 * Continuation with EmptyContext2 as context that discards every resumed result.
 */
object EmptyContinuation : Continuation2<Any?> {
    override val context: CoroutineContext
        get() = EmptyContext2

    override fun resumeWith(result: Result<Any?>) {
        // Do nothing
    }
}
