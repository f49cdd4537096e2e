/*
 * A single coroutine context element whose run step hands block to CoroutineLauncher.withContext
 * on MainDispatcherLoader.dispatcher, wrapped in a WithFrameNanosCoroutine. The context operations
 * keep the interface defaults, except fold, which applies the operation once to this element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object IoDispatcherElement : SuspendStep {
    override fun run(block: (Any?) -> Any?, continuation: ContinuationImpl): Any? {
        return CoroutineLauncher.withContext(
            MainDispatcherLoader.dispatcher,
            WithFrameNanosCoroutine(block, null),
            continuation
        )
    }

    override fun <R> fold(
        initial: R,
        operation: Function2<R, CoroutineContext.Element, R>
    ): R = operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
