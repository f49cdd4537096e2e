package unnamed

/**
 * Holds an action and the runnable that performs it.
 */
class DelayedRunner(val delayMillis: Long) {

    var action: (() -> Unit)? = null
    private val runnable: Runnable = DeferredTask2(8, this)

    /**
     * Removes all pending posts of Runnable from the message queue, ensuring that the given
     * Runnable will not run in the future.
     */
    internal fun cancel() {
        // removeCallbacks matches by instance, so only posts of this runnable are removed; action
        // stays set.
        MainThreadExecutor2.mainHandler.removeCallbacks(runnable)
    }
}
