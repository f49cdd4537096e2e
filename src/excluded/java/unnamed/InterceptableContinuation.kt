/*
 * Continuation base that caches whatever the context's RequestHandler returns for it, and hands
 * that result back to the handler on release.
 */
package unnamed

abstract class InterceptableContinuation(
    completion: Continuation2<Any?>?,
    private val _context: CoroutineContext?
) : CoroutineMarker2(completion) {
    constructor(completion: Continuation2<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation2<Any?>? = null

    /**
     * Computed on the first call only, and with no RequestHandler in the context the continuation
     * itself is cached.
     */
    fun intercepted(): Continuation2<Any?> =
        intercepted
            ?: (context[RequestHandler.Key]?.execute(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[RequestHandler.Key]!!.await(intercepted)
        }
        // Setting ReleasedContinuation means later intercepted() calls return it instead of asking
        // the handler again.
        this.intercepted = ReleasedContinuation
    }
}
