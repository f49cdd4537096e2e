/*
 * Bridges a constraint controller's tracker into a producer channel: the listener maps each
 * tracked value to ConstraintsMet or ConstraintsNotMet with the controller's reason and sends it
 * without suspending. Adding and removing the listener both happen under the tracker's lock. The
 * first listener reads the system state and starts tracking, and removing the last one stops it.
 * awaitClose keeps the producer suspended until the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun <T : Any> ProducerScope<ConstraintsState>.track(
    controller: BaseConstraintController<T>
) {
    val listener = object : ConstraintListener<T> {
        override fun onConstraintChanged(value: T) {
            val state = if (controller.isConstrained(value)) {
                ConstraintsState.ConstraintsNotMet(controller.reason)
            } else {
                ConstraintsState.ConstraintsMet
            }
            channel.trySend(state)
        }
    }

    val tracker = controller.tracker
    synchronized(tracker.lock) {
        if (tracker.listeners.add(listener)) {
            // The first listener reads the initial system state and starts tracking.
            if (tracker.listeners.size == 1) {
                tracker.currentState = tracker.readSystemState()
                Logger.get().debug(TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}")
                tracker.startTracking()
            }
            // A newly added listener gets the current state at once, so a collector has an initial
            // value before any change arrives.
            listener.onConstraintChanged(tracker.currentState)
        }
    }

    awaitClose {
        val currentTracker = controller.tracker
        synchronized(currentTracker.lock) {
            if (currentTracker.listeners.remove(listener) && currentTracker.listeners.isEmpty()) {
                currentTracker.stopTracking()
            }
        }
    }
}
