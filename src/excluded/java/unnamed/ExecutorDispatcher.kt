/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. Dispatched blocks
 * go straight to the executor. Timed work goes to it only when it is a ScheduledExecutorService,
 * and otherwise to the coroutines library's DefaultExecutor. When the executor rejects a task, the
 * coroutine's Job is cancelled with a CancellationException that carries the rejection as its
 * cause, and the work is then sent elsewhere. Two dispatchers are equal exactly when they wrap the
 * same executor instance.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class ExecutorDispatcher(
    override val executor: Executor
) : ExecutorCoroutineDispatcher(), Delay {

    init {
        // With remove-on-cancel set, a delay cancelled through its future leaves the pool's queue
        // at once instead of waiting there until its due time.
        val executorOrNull = executor as? ScheduledThreadPoolExecutor
        if (executorOrNull != null) {
            // Cancelled delayed tasks are removed from the work queue.
            executorOrNull.setRemoveOnCancelPolicy(true)
        }
    }
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            val cancellation = CancellationException("The task was rejected")
            cancellation.initCause(e)
            context[Job]?.cancel(cancellation)
            // The block still has to run so that the cancelled coroutine can finish. Running it on
            // the IO pool lets that happen even though the executor refused it.
            Dispatchers.IO.dispatch(context, block)
        }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val future = (executor as? ScheduledExecutorService)?.let {
            try { it.schedule(block, timeMillis, TimeUnit.MILLISECONDS) } catch (e: RejectedExecutionException) {
                val cancellation = CancellationException("The task was rejected")
                cancellation.initCause(e)
                context[Job]?.cancel(cancellation)
                null
            }
        }
        // A null future means either the executor cannot schedule or the schedule was rejected.
        // Both cases fall back to DefaultExecutor's timer.
        return if (future != null) FutureDisposable(future) else DefaultExecutor.invokeOnTimeout(timeMillis, block, context)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = (executor as? ScheduledExecutorService)?.let {
            val block = ResumeTask(this, continuation)
            try { it.schedule(block, timeMillis, TimeUnit.MILLISECONDS) } catch (e: RejectedExecutionException) {
                val cancellation = CancellationException("The task was rejected")
                cancellation.initCause(e)
                continuation.context[Job]?.cancel(cancellation)
                null
            }
        }
        // Use the specialized cancellation if the future was scheduled, otherwise fall back to
        // DefaultExecutor.
        if (future != null) {
            // Cancelling the continuation cancels the scheduled future, and the policy set in init
            // then removes it from the queue.
            continuation.invokeOnCancellation(FutureHandle(future))
        } else {
            DefaultExecutor.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }

    /**
     * Only ExecutorService instances are shut down. A bare Executor is left untouched.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Identity comparison matches hashCode, which uses the executor's identity hash rather than
     * its own hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
