/*
 * A singleton Job that always reports itself active, never completed and never cancelled: start
 * returns false, cancel does nothing, and completion handlers and child attachments are not stored
 * but get NonDisposableHandle back.
 */
package unnamed

import java.util.concurrent.CancellationException

object NonCancellableJob : ContextElementBase(Job), Job {
    override val isActive: Boolean get() = true
    override val isCompleted: Boolean get() = false
    override val isCancelled: Boolean get() = false

    override fun start(): Boolean = false
    /**
     * join throws UnsupportedOperationException instead of suspending, and
     * getCancellationException throws IllegalStateException through error.
     */
    override suspend fun join(): Unit = throw UnsupportedOperationException("This job is always active")
    override fun getCancellationException(): CancellationException = error("This job is always active")
    override val children: Sequence<Job> get() = emptySequence()
    override fun attachChild(child: ChildJob): ChildHandle = NonDisposableHandle

    override fun cancel(cause: CancellationException?) { /* does nothing */
    }

    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: InternalCompletionHandler): DisposableHandle =
        NonDisposableHandle

    override fun invokeOnCompletion(handler: CompletionHandler): DisposableHandle = NonDisposableHandle
    override fun toString(): String = "NonCancellable"
}
