/*
 * Wraps a handler so it runs at most once: the first handleOnce call atomically moves _invoked
 * from 0 to 1 and invokes it, and any later call does nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceCompletionHandler(
    val handler: ReceiverFunction
) : CompletionHandlerNode() {

    @Volatile
    private var _invoked = 0

    override fun handleOnce(e: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) { // atomic operation
            this.handler.invoke(e)
        }
    }

    override val isCancellable: Boolean
        get() = true

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceCompletionHandler> =
            AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler::class.java, "_invoked")
    }
}
