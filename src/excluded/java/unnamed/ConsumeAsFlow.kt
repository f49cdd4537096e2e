/*
 * Adapts a ReceiveChannel into a Flow built on the coroutines library's ChannelFlow, so operators
 * can fuse context, capacity and overflow settings into copies made by create. With the default
 * OPTIONAL_CHANNEL capacity, collect reads the source channel directly. With any other capacity it
 * defers to ChannelFlow, which calls produceImpl and then collectTo to pump the source into a
 * buffer channel. When consume is true, a volatile int flipped through an atomic field updater
 * lets only the first collection of an instance proceed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlin.jvm.Volatile

// Capacity meaning the flow reads the source channel directly, without a buffer channel of its own
private const val OPTIONAL_CHANNEL = -3

@OptIn(InternalCoroutinesApi::class)
class ConsumeAsFlow<T> constructor(
    private val channel: ReceiveChannel<T>,
    private val consume: Boolean,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    private companion object {
        /**
         * The field is looked up by its literal name, so renaming the property breaks class
         * initialization, and the updater requires that field to be a volatile Int.
         */
        val consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ConsumeAsFlow::class.java, "consumed\$volatile")
    }
    @Volatile
    @Suppress("UNUSED") // accessed through the updater above
    private var `consumed$volatile` = 0

    override fun dropChannelOperators(): Flow<T> =
        ConsumeAsFlow(channel, consume)

    override fun additionalToStringProps(): String =
        "channel=$channel"

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ConsumeAsFlow(channel, consume, context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<T>) {
        when {
            capacity == OPTIONAL_CHANNEL ->  {
                // getAndSet returns the old flag: the first collector sees 0 and proceeds, and any
                // later one sees 1 and gets an IllegalStateException from error.
                if (consume && consumedUpdater.getAndSet(this, 1) != 0) // prevent any supported collection to more than one collector
                    error("ReceiveChannel.consumeAsFlow can be collected just once")
                collector.emitAllImpl(channel, consume)
                return // no need to create a channel
            }

            else -> super.collect(collector)
        }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        SendingCollector(scope).emitAllImpl(channel, consume)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        if (consume && consumedUpdater.getAndSet(this, 1) != 0) // prevent any supported collection to more than one collector
            error("ReceiveChannel.consumeAsFlow can be collected just once")
        // With the default capacity the source channel itself is handed out; otherwise ChannelFlow
        // builds a buffer channel that collectTo fills.
        return if (capacity == OPTIONAL_CHANNEL) this.channel else super.produceImpl(scope)
    }
}
