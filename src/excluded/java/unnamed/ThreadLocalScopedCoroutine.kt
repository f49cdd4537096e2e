/*
 * Resumes a wrapped continuation while managing thread context elements. It keeps a per-thread
 * saved pair of context and previous value, so resumeDirect can restore that pair before resuming
 * the delegate. The constructor adds IdentityContextElement to the context when it is missing. The
 * init block records the pair unless the continuation's interceptor is an InterceptingDispatcher.
 * resumeDirect then updates the delegate's context around resumeWith and restores it in finally.
 */
package unnamed

class ThreadLocalScopedCoroutine<T>(uCont: Continuation2<T>, context: CoroutineContext) : ResumableContinuation<T>(
    uCont,
    if (context[IdentityContextElement] != null) context else context + IdentityContextElement
) {
    val threadLocalValue = ThreadLocal<Pair2<CoroutineContext, Any?>>()

    @Volatile
    private var threadLocalIsSet = false

    init {
        val interceptor = uCont.context[ContinuationInterceptor]
        // Without an intercepting dispatcher the thread context is saved so it can be restored after resuming
        if (interceptor !is InterceptingDispatcher) {
            val oldValue = context.updateThreadContext(null)
            restoreThreadContext(context, oldValue)
            setThreadLocalContext(context, oldValue)
        }
    }

    /**
     * Returns false only when a pair was recorded but this thread holds none. In both cases this
     * thread's entry is cleared.
     */
    fun removeThreadLocalAndCheck(): Boolean {
        val cleared = threadLocalIsSet && threadLocalValue.get() == null
        threadLocalValue.remove()
        return !cleared
    }

    public override fun resumeDirect(state: Any?) {
        if (threadLocalIsSet) {
            val saved = threadLocalValue.get()
            if (saved != null) {
                restoreThreadContext(saved.first, saved.second)
            }
            threadLocalValue.remove()
        }
        val result = CompositeHelper.unwrapValue(state)
        val continuation = delegate
        val context = continuation.context
        var threadLocalUpdater: ThreadLocalScopedCoroutine<*>? = null
        val oldValue = context.updateThreadContext(null)
        if (oldValue !== NO_THREAD_ELEMENTS) {
            threadLocalUpdater = findThreadLocalUpdater(continuation, context, oldValue)
        }
        try {
            delegate.resumeWith(result)
            Unit
        } finally {
            // Skips the restore only when an updater was found and its removeThreadLocalAndCheck
            // returned false.
            if (threadLocalUpdater == null || threadLocalUpdater.removeThreadLocalAndCheck()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    fun setThreadLocalContext(context: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        threadLocalValue.set(Pair2(context, oldValue))
    }
}
