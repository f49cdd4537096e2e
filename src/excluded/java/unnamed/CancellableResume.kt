/*
 * Job handler that, in mode 0, cancels a waiting continuation with its job's cancellation cause,
 * and in any other mode resumes it with Unit. onCancelling is true only for mode 0, so that mode
 * runs as soon as the job starts cancelling.
 */
package unnamed

internal class CancellableResume(
    private val continuation: CancellableContinuationImpl<Any>,
    private val mode: Int
) : JobNode() {
    override val onCancelling: Boolean
        get() = mode == 0

    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                val job = job
                val cancellable = continuation
                val cancelCause = cancellable.getContinuationCancellationCause(job)
                // A reusable continuation hands the cause to its claimed dispatched wrapper instead of cancelling now
                if (cancellable.isReusable()) {
                    val dispatched = cancellable.delegate as DispatchedContinuation<*>
                    // Loops on the wrapper's reusable state: a claimed state takes the cause and
                    // ends the handler, a stored Throwable ends it, and any other state is cleared
                    // to null before the normal cancel below.
                    postpone@ while (true) {
                        val updater = DispatchedContinuation.reusableStateUpdater
                        val state = updater.get(dispatched)
                        val claimed = REUSABLE_CLAIMED
                        if (state == claimed) {
                            // Retries the compare-and-set only while the state still reads as
                            // claimed; if it changed, the outer loop reads it again.
                            do {
                                if (updater.compareAndSet(dispatched, claimed, cancelCause)) {
                                    return
                                }
                            } while (updater.get(dispatched) === claimed)
                            continue
                        }
                        if (state is Throwable) {
                            return
                        }
                        do {
                            if (updater.compareAndSet(dispatched, state, null)) {
                                break@postpone
                            }
                        } while (updater.get(dispatched) === state)
                    }
                }
                // Reached for non-reusable continuations, or for reusable ones whose state was
                // cleared; only non-reusable ones are then detached.
                cancellable.cancel(cancelCause)
                if (!cancellable.isReusable()) {
                    cancellable.detachChild()
                }
            }
            else -> continuation.resumeWith(Result.success(Unit))
        }
    }
}
