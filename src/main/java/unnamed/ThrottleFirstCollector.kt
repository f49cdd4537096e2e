/*
 * Forwards the first value of a flow into a producer, then drops every value that arrives during
 * the following window. A sender coroutine takes values from a rendezvous channel, while
 * collection offers values with trySend. When the flow completes, closing the channel ends the
 * sender loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

class ThrottleFirstCollector<T>(
    private val flow: Flow<T>,
    private val window: Duration
) {

    suspend fun collectInto(producer: ProducerScope<T>) {

        // Rendezvous channel: values offered while the sender waits out the window are dropped
        val bridge = Channel<T>()
        // UNDISPATCHED runs the sender up to its first receive, so it is already waiting when the
        // first trySend arrives and that value is not dropped.
        producer.launch(start = CoroutineStart.UNDISPATCHED) {

            sendThrottled(bridge, producer)
        }

        flow.collect { bridge.trySend(it) }
        bridge.close()
    }

    private suspend fun CoroutineScope.sendThrottled(
        bridge: Channel<T>,
        producer: ProducerScope<T>
    ) {

        if (!isActive) return

        while (true) {
            // After the channel is closed, receiveCatching yields a closed result and getOrNull
            // yields null, which ends the loop.
            val entry = bridge.receiveCatching().getOrNull() ?: break
            producer.send(entry)
            delay(window)

            if (!isActive) {
                break
            }
        }
    }
}
