/*
 * Adapts a Runnable to TimedRunnable: run delegates straight to it, and toString shows the
 * runnable's class, the DebugUtils.u value for it, the delay and a label picked from isRepeating.
 */
package unnamed

class BlockingTask(
    private val runnable: Runnable,
    delayMillis: Long,
    isRepeating: Boolean,
) : TimedRunnable(delayMillis, isRepeating) {

    override fun run() {
        runnable.run()
    }

    override fun toString() = StringBuilder().apply {
        append("Task[")
        append(runnable.javaClass.simpleName)
        append('@')
        append(DebugUtils.u(runnable))
        append(", ")
        append(delayMillis)
        MultiCallback.appendPair(append(", "), if (isRepeating) "Blocking" else "Non-blocking", ']')
    }.toString()
}
