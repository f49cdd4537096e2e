/*
 * Passes the receiver flow through a chain of wrapper stages, each given its own action object,
 * and shares the result in the supplied scope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

object FlowShareUtils {
    @JvmStatic
    fun Flow<Any>.shareIn(scope: ClosableCoroutineScope): SharedFlow<Any> {
        val started = Xz0.C(this, ScopeAction(null, scope))
        val upstreamAction = UpstreamAction(3, null)
        val upstream = Vz0(started, upstreamAction, null)
        val wrapped = WrappedFlow(Ke2(upstream))
        val valueAction = ValueAction(2, null)
        val handled = qA0(wrapped, valueAction)
        val downstreamAction = DownstreamAction(3, null)
        // Lazily starts upstream collection at the first subscriber, and a replay of 1 hands later
        // subscribers the latest value.
        return pA0(handled, downstreamAction).shareIn(scope, SharingStarted.Lazily, 1)
    }
}
