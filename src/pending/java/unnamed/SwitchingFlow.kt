/*
 * Collects upstream in one of two ways chosen by kind. Kind 0 filters through a drop-while
 * collector, and any other value maps through RideMapCollector. Both upstream and transform are
 * cast to the types the chosen kind expects.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow(
    val upstream: Flow<*>,
    val transform: Any,
    val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // A fresh flag is created on each collect, so every collection starts over.
                val flag = BooleanHolder()
                (upstream as BaseFlow).collect(
                    DropWhileCollector(
                        flag,
                        collector,
                        transform as DropWhilePredicate
                    )
                )
            }
            else -> {
                (upstream as MappingFlow).collect(
                    RideMapCollector(
                        collector,
                        transform as PaddingState
                    )
                )
            }
        }
    }
}
