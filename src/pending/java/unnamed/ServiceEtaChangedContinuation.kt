/*
 * Coroutine body that emits an EtaChanged analytics event for one service and its ETA. create
 * copies the captured values onto a new completion, and invoke runs that copy from the start.
 * invokeSuspend works as a two-step state machine driven by label.
 */
package unnamed

import kotlin.coroutines.Continuation

class ServiceEtaChangedContinuation(
    val analytics: ServiceAndEtaAnalytics,
    val serviceId: String,
    val etaValue: String,
    val etaLabel: String,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), TwoArgFunction {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ServiceEtaChangedContinuation(
            analytics,
            serviceId,
            etaValue,
            etaLabel,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a new instance from label 0, so this object's state is not reused.
        return (create(p1, p2 as Continuation<*>) as ServiceEtaChangedContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val out = analytics.events
                val input = ServiceAndEtaAnalytics.Event(
                    event = ServiceAndEtaAnalytics.EventType.EtaChanged,
                    serviceId = serviceId,
                    etaValue = etaValue,
                    etaLabel = etaLabel
                )
                // label is set before emit, so if emit suspends, the later resume goes to branch 1
                // instead of emitting again.
                this.label = 1
                if (out.emit(input, this) == SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
            }
            // Resumed after a suspended emit; only a failed result is rethrown.
            1 -> result.throwOnFailure()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
