package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A common class. It gathers data from [tracker] and returns true if a constraint is met.
 *
 * @param tracker [ConstraintTracker] that tracks for a specific constraint
 * @param T Type of value that needs tracking
 */
abstract class TrackerConstraintController<T> (
    val tracker: ConstraintTracker<T>
) : ItemStore2 {
    abstract fun getMaxValue(): Int

    abstract fun isSatisfiedBy(value: T): Boolean

    /**
     * Returns `true` if the constraint applies to [workSpec] and the tracked value satisfies it.
     *
     * @param workSpec WorkSpec that contain the current constraint
     */
    override fun contains(workSpec: WorkSpec): Boolean {
        // Checks appliesTo first, so the tracker is read only for applicable specs.
        return appliesTo(workSpec) && isSatisfiedBy(tracker.readValue())
    }

    /**
     * Emits one value from the current tracker reading, then each later change the tracker reports
     * until cancelled, when the listener is removed.
     */
    override fun track(constraints: Constraints): Flow<Boolean> = callbackFlow {
        send(isSatisfiedBy(tracker.readValue()))
        val listener = object : ValueListener2<T> {
            override fun accept(value: T) {
                trySend(isSatisfiedBy(value))
            }
        }
        tracker.addListener(listener)
        awaitClose { tracker.removeListener(listener) }
    }
}
