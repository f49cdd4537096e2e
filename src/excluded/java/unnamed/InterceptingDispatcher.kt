/*
 * Base for coroutine dispatchers that sit in a context under the RequestHandler key. execute wraps
 * a continuation in a DispatchedContinuation bound to this dispatcher. await later releases that
 * wrapper: it spins while the wrapper is still claimed, then detaches any cancellable child. get
 * and minusKey use the polymorphic key helpers, so a lookup by either key finds this element.
 * Subclasses supply only dispatchTask, which dispatchSafely and LimitedDispatcher build on.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class for dispatchers; subclasses implement [dispatchTask].
 */
@OptIn(ExperimentalStdlibApi::class)
abstract class InterceptingDispatcher :
    AbstractCoroutineContextElement(RequestHandler), RequestHandler {

    final override fun execute(continuation: InterceptableContinuation): DispatchedContinuation<Any?> =
        DispatchedContinuation(this, continuation)

    public final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    final override fun await(continuation: Continuation<*>) {
        // The cast throws if the continuation was not produced by execute. The loop below is an
        // empty busy-wait.
        val dispatched = continuation as DispatchedContinuation<*>
        // Wait until the reusable continuation is no longer claimed
        while (DispatchedContinuation.d.get(dispatched) === REUSABLE_CLAIMED) {
        }
        (DispatchedContinuation.d.get(dispatched) as? CancellableContinuationImpl<*>)?.detachChild()
    }

    /**
     * This is false only for Unconfined instances and true for every other subclass.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = !(this is Unconfined)

    public open fun limitedParallelism(parallelism: Int, name: String?): InterceptingDispatcher {
        // The count is checked before any LimitedDispatcher is built.
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism, name)
    }

    public abstract fun dispatchTask(context: CoroutineContext, block: Runnable);

    public final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    public override fun toString(): String = "${this::class.java.simpleName}@$hexAddress"

    /**
     * Maps a RequestHandler element to this type by a safe cast, so other handlers yield null.
     */
    companion object Key : AbstractCoroutineContextKey<RequestHandler, InterceptingDispatcher>(
        RequestHandler,
        { it as? InterceptingDispatcher }
    )

    open fun dispatchSafely(context: CoroutineContext, block: Runnable) {
        dispatchTask(context, block)
    }
}
