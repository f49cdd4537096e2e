/*
 * Emits the newest value of source each time the ticker channel delivers an element, dropping
 * values that were replaced before a tick. The conflated channel keeps only the latest unread
 * value. lastValue holds the pending value and is cleared after each emission, and the loop ends
 * once the values channel closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.selects.select

class SampleFlowSuspendLambda(val source: Flow<Any?>) : suspend (CoroutineScope, FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, collector: FlowCollector<Any?>) {
        // Nulls travel through the channel as a surrogate symbol
        val values = coroutineScope.produce<Any>(capacity = Channel.CONFLATED) {
            source.collect { value -> send(value ?: q70.f) }
        }
        var lastValue: Any? = null
        val ticker = coroutineScope.produce(capacity = 0, block = lA0(2, null))
        while (lastValue !== q70.h) {
            select<Unit> {
                values.onReceiveCatching { result ->
                    val isFailed = result.isFailure
                    if (!isFailed) {
                        lastValue = result.getOrNull()
                    }
                    if (isFailed) {
                        val exception = result.exceptionOrNull()
                        if (exception != null) {
                            throw exception
                        }
                        // A close without a cause means the source finished, so the ticker is
                        // cancelled and q70.h stops the loop.
                        ticker.cancel(ChildCancelledException())
                        lastValue = q70.h
                    }
                }
                ticker.onReceive {
                    // Null here means nothing new arrived since the last emission, so that tick
                    // emits nothing, while a null from the source is held as q70.f and still
                    // emits.
                    val value = lastValue ?: return@onReceive
                    lastValue = null
                    collector.emit(if(value === q70.f) null else value)
                }
            }
        }
    }
}
