/*
 * Cancellation handler that runs the cancel callback, closes the channel's buffer with the cause,
 * then passes each still-buffered element to the undelivered callback with that cause.
 */
package unnamed

class CloseAndDrainHandler(
    val onCancel: (Throwable) -> Unit,
    val channel: SafeChannel<Any>,
    val onUndelivered: (Any, Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        onCancel(p1)

        channel.buffer.closeOrCancel(p1, false)

        // Hand every element still buffered to the undelivered callback
        while (true) {
            val element = channel.buffer.tryReceive().getOrNull() ?: break
            onUndelivered(element, p1)
        }
    }

}
