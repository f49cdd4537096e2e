/*
 * Zips two flows by pairing each value of the second flow with the next value the first flow
 * produces. A producer coroutine collects the first flow into a channel and sends null as the NULL
 * marker. The second flow is collected in the scope's context plus a separate job. For each of its
 * values, one element is received from the channel, and both go to the transform, with the
 * second-flow value as the first argument and nulls restored. When the channel closes, that job is
 * cancelled with an AbortFlowException it owns, which ends collection and is swallowed. The
 * channel is cancelled on every exit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Zips two flows: the values of [firstFlow] are received through a channel and paired
 * with each value that [secondFlow] emits.
 */
class ZipImplSuspendLambda(
        @JvmField val firstFlow: Flow<Any?>,
        @JvmField val secondFlow: Flow<Any?>,
        @JvmField val zipCollector: FlowCollector<Any?>,
        @JvmField val zipTransform: suspend (Any?, Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val firstChannel = scope.produce<Any>(block = ProduceFirstFlow(firstFlow))
        // Its cancellation stops collecting the second flow once the first channel closes. It is
        // also the owner checked when the abort exception is caught.
        val cancelFirstChannel = Job()
        (firstChannel as SendChannel<*>).invokeOnClose(CancelOnCompletion(cancelFirstChannel))
        try {
            val scopeContext = scope.coroutineContext
            // Thread-context state of the outer scope, captured so that each emit can switch back
            // to it.
            val countOrElement = threadContextElements(scopeContext)
            val collectContext = scope.coroutineContext + cancelFirstChannel
            withContextUndispatched(
                collectContext,
                Unit,
                threadContextElements(collectContext),
                CollectSecondFlow(secondFlow, scopeContext, countOrElement, firstChannel, zipCollector, zipTransform, cancelFirstChannel),
            )
        } catch (e: AbortFlowException) {
            // Only the abort raised for this zip's own job is swallowed. Aborts owned by other
            // flows propagate.
            if (e.owner !== cancelFirstChannel) {
                throw e
            }
        } finally {
            // Stops the producer of the first flow when the second flow finishes first or fails.
            firstChannel.cancel()
        }
    }

    class ZipFlowCollector(
            val scopeContext: CoroutineContext,
            val countOrElement: Any,
            val firstChannel: ReceiveChannel<Any>,
            val zipCollector: FlowCollector<Any?>,
            val zipTransform: suspend (Any?, Any?) -> Any?,
            val cancelFirstChannel: CompletableJob
    ) : FlowCollector<Any?> {

        /**
         * Runs the pairing in the outer scope's context, so the downstream collector sees that
         * context rather than the one carrying the extra job.
         */
        override suspend fun emit(secondValue: Any?) {
            withContextUndispatched(
                scopeContext,
                Unit,
                countOrElement,
                ZipTransformCollect(firstChannel, zipCollector, zipTransform, secondValue, cancelFirstChannel),
            )
        }
    }

    class CancelOnCompletion(@JvmField val job: CompletableJob) : (Throwable?) -> Unit {
        override fun invoke(t: Throwable?) {
            // Cancels only a job that is still active, so a close after the zip has already ended
            // does nothing.
            if (job.isActive) {
                job.cancel(AbortFlowException(job))
            }
        }
    }

    class ZipTransformCollect(
            @JvmField val firstChannel: ReceiveChannel<Any>,
            @JvmField val zipCollector: FlowCollector<Any?>,
            @JvmField val zipTransform: suspend (Any?, Any?) -> Any?,
            @JvmField val secondValue: Any?,
            @JvmField val cancelFirstChannel: CompletableJob
    ) : suspend (Unit) -> Unit {
        override suspend fun invoke(unit: Unit) {
            // If the channel closed with an error, that error is rethrown. A normal close throws
            // this zip's own abort exception, which ends collection of the second flow.
            val firstValue = firstChannel.receiveCatching().getOrElse {
                throw it ?: AbortFlowException(cancelFirstChannel)
            }
            // Null values travel through the channel as the NULL marker.
            val transformResult = zipTransform(secondValue, if (firstValue === NULL) null else firstValue)
            zipCollector.emit(transformResult)
        }
    }

    class CollectSecondFlow(
            @JvmField val secondFlow: Flow<Any?>,
            @JvmField val scopeContext: CoroutineContext,
            @JvmField val countOrElement: Any,
            @JvmField val firstChannel: ReceiveChannel<Any>,
            @JvmField val zipCollector: FlowCollector<Any?>,
            @JvmField val zipTransform: suspend (Any?, Any?) -> Any?,
            @JvmField val cancelFirstChannel: CompletableJob
    ) : suspend (Unit) -> Unit {
        override suspend fun invoke(unit: Unit) {
            secondFlow.collect(
                ZipFlowCollector(scopeContext, countOrElement, firstChannel, zipCollector, zipTransform, cancelFirstChannel)
            )
        }
    }

    class ProduceFirstFlow(@JvmField val firstFlow: Flow<Any?>) : suspend (ProducerScope<Any>) -> Unit {
        override suspend fun invoke(producer: ProducerScope<Any>) {
            firstFlow.collect(ChannelSendCollector(producer))
        }
    }

    class ChannelSendCollector(@JvmField val producer: ProducerScope<Any>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Channel elements cannot be null, so null is sent as the NULL marker and turned back
            // into null on receipt.
            producer.channel.send(value ?: NULL)
        }
    }
}
