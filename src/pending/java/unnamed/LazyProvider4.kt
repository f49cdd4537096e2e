/*
 * Runs one of four unrelated zero-argument actions chosen by classId, casting the two captured
 * values to whatever that branch needs. Branch 0 builds a provider result around a bound value, 1
 * resolves bounds, and 2 updates a registry's observers. Any other id resets a handler and closes
 * a context menu.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LazyProvider4(val first: Any?, val classId: Int, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val value = (first as LazySource).value as SourceValue
                val holder = second as ProviderHolder
                val boundValue = BoundValue(holder.owner.clock.value as Clock, value)
                return ProviderResult(holder, value, boundValue)
            }
            1 -> {
                var bounds = first as Bounds?
                if (bounds == null) {
                    // Fall back to the coordinator's own size while it is attached.
                    val coordinator = second as Coordinator
                    // Without explicit bounds, an attached tail node yields bounds built from the
                    // measured size, and a detached one yields null, which is returned as is.
                    bounds = if (coordinator.tailNode().isAttached) {
                        BoundsFactory.fromOffsetAndSize(0L, SizeConversions.toSize(coordinator.measuredSize))
                    } else {
                        null
                    }
                }
                return bounds
            }
            2 -> {
                val registry = second as SynchronizedRegistry
                val current = registry.lock
                val controller = first as DialogController
                // Kotlin != uses equals here, so when the registry's lock already holds an equal
                // controller, nothing is updated or invalidated.
                if (controller != current) {
                    StateUtils.update(registry.observers, ControllerLambda(2, controller))
                    registry.invalidationTarget?.invalidate()
                }
                return Unit
            }
            else -> {
                (second as ResetHandler).reset()
                (first as ContextMenuState).status.value = ContextMenuState.Status2.Closed
                return Unit
            }
        }
    }
}
