/*
 * Flow operator that runs transform for each upstream value and cancels the transform still
 * running for the previous value. flowCollect opens a coroutine scope and collects upstream
 * through a TransformLatestCollector that shares one job reference for that collection. create
 * rebuilds the operator with a new context, capacity or overflow policy and keeps the same
 * transform.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class FlowTransformLatest<T, R>(
    val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    coroutineContext: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowOperator<T, R>(flow, coroutineContext, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = FlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            // Starts as null, so the first value has no earlier job to cancel.
            val job = Ref.ObjectRef<Job?>()
            val scope = this
            flow.collect(TransformLatestCollector(job, scope, this@FlowTransformLatest, collector))
        }
    }
}
