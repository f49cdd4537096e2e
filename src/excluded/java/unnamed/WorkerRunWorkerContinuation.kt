/*
 * Holds continuation state for the suspending WorkerWrapper.runWorker. Resuming stores the result,
 * sets the sign bit of label and calls runWorker again with this object.
 */
package unnamed

class WorkerRunWorkerContinuation(
    @JvmField val wrapper: WorkerWrapper,
    completion: InterceptableContinuation?
) : InterceptableContinuation(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var workerRef: WorkerWrapper? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return wrapper.runWorker(this)
    }
}
