/*
 * Holds callbacks and, under one lock, marks itself as run, invokes each stored callback in order,
 * then empties the list.
 */
package unnamed

class CallbackQueue2(executor: mR.cOm6, r: ReportFullyDrawnAction) {
    private val lock = Any()

    private var ran = false

    private val callbacks = ArrayList<() -> Unit>()

    fun runCallbacks() {
        synchronized(lock) {
            ran = true
            for (e in callbacks) {
                e.invoke()
            }
            callbacks.clear()
        }
    }
}
