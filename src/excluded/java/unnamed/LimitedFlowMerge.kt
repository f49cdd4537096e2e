/*
 * Merges many flows into one channel-backed flow. produceImpl opens a channel, starts a
 * ProducerCoroutine in the scope's combined context and runs collectTo inside it. collectTo
 * launches one child per source flow, all emitting through a single SendingCollector, so values
 * interleave in whatever order the sources produce them.
 */
package unnamed

class ChannelLimitedFlowMerge<T>(private val flows: Iterable<Flow<T>>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * When fused with other operators, the merge is rebuilt over the same flows with the new
     * context, capacity and overflow policy.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> = ChannelLimitedFlowMerge(this.flows, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        val collector = SendingCollector(scope)
        // Every flow is collected concurrently into the same producer
        for (flow in this.flows) {
            scope.launch { flow.collect(collector) }
        }
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        val block: suspend (ProducerScope<T>) -> Unit = { collectTo(it) }
        val channel = Channel<T>(capacity, 4, onBufferOverflow)
        val newContext = scope.newCoroutineContext(context)
        return ProducerCoroutine(newContext, channel).apply { start(CoroutineStart.DEFAULT, this, block) }
    }
}
