/*
 * Callback that receives a possibly null array of filtered stack frames.
 */
package unnamed

interface StackTraceConsumer {
    fun accept(filteredFrames: Array<StackTraceElement?>?)
}
