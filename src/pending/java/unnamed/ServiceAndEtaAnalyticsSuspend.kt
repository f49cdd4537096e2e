/*
 * Suspend lambda that takes a ServiceAndEtaAnalytics.RideState, records it as the analytics
 * object's lastState and, for the Pickup stage, reports a pickup update. invoke builds a fresh
 * instance through create, which stores the ride state, then runs its body at once with a
 * successful Unit result. The body finishes in one step, launching the tracking on the analytics
 * scope, so it returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch

class ServiceAndEtaAnalyticsSuspend(self: ServiceAndEtaAnalytics, completion: Continuation<*>?): SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    val self: ServiceAndEtaAnalytics

    var state: Any? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        `$result`.getOrThrow()
        val e = this.state as ServiceAndEtaAnalytics.RideState
        this.self.lastState = e
        when (e.kind) {
            ServiceAndEtaAnalytics.RideStage.Pickup -> {
                // A missing eta is reported as an empty string.
                val eta = e.eta ?: ""
                val pairArr = arrayOf(Pair("eta", eta), Pair("service_name", e.serviceName))
                // The eta and service-name pairs pass through PropertyFilter and PropertyMapper,
                // and the loop applies the sequence's transform to each source item to fill an
                // insertion-ordered map; a later duplicate key overwrites an earlier one.
                val sequence = PropertyMapper.map(PropertyFilter.filter(ArrayExtensions.asSequence(pairArr)))
                val linkedHashMap = LinkedHashMap<Any?, Any?>()
                for (item in sequence.source) {
                    val pair = sequence.transform(item) as Pair<*, *>
                    linkedHashMap[pair.first] = pair.second
                }
                val b = MapExtensions.optimize(linkedHashMap)
                val event = ActionEvent(
                    action = "Ride - Pickup - Update",
                    properties = b,
                    sources = listOf(EventSource.SNOWPLOW)
                )
                Analytics.scope.launch(block = TrackEventBlock(event, null))
            }
            is ServiceAndEtaAnalytics.RideStage.Other -> {
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val n = ServiceAndEtaAnalyticsSuspend(this.self, completion)
        n.state = value
        return n as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ServiceAndEtaAnalytics.RideState, p2 as Continuation<*>) as ServiceAndEtaAnalyticsSuspend)
            .invokeSuspend(Result.success(Unit))
    }

    init {
        this.self = self
    }
}
