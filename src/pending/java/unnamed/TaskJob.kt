/*
 * Declares, without implementing, a job contract: state flags, a child sequence, cancellation,
 * joining, starting, attaching children and completion handlers returning Disposable2. The
 * companion Key is a CoroutineKey typed to TaskJob.
 */
package unnamed

import java.util.concurrent.CancellationException

interface TaskJob : CoroutineElement {
    val isActive: Boolean
    val cancellationException: CancellationException
    val isCompleted: Boolean
    val isCancelled: Boolean
    val children: Sequence<TaskJob>
    fun invokeOnCompletion(handler: Function1<Throwable?, Unit>): Disposable2
    fun cancel(cause: CancellationException?)
    suspend fun join()
    fun attachChild(child: ChildJob): ChildHandle
    fun start(): Boolean
    fun invokeOnCompletionEx(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: ReceiverFunction,
    ): Disposable2

    companion object Key : CoroutineKey<TaskJob>
}
