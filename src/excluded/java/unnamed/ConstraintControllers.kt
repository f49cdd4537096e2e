/*
 * Builds a fixed list of constraint controllers from the given trackers and merges several
 * per-constraint state flows into one. The list is filled once in init. ControllerNameMapper turns
 * a controller into its simple class name. ConstraintStateFlow reports ConstraintsMet only while
 * every source flow's latest state is ConstraintsMet.
 */
package unnamed

import android.net.ConnectivityManager
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ConstraintControllers(
    trackers: AppTrackers
) {
    /**
     * Holds eight controllers in a fixed order; the last one gets ConnectivityManager from the app
     * context instead of from a tracker.
     */
    val controllers: ArrayList<ItemStore2>

    init {
        controllers = arrayListOf<ItemStore2>(
            NegatedBooleanConstraint(
                tracker = trackers.batteryTracker
            ),
            StorageNotLowController(tracker = trackers.storageTracker),
            BatteryNotLowController(tracker = trackers.powerTracker),
            NetworkConnectedController(tracker = trackers.locationTracker),
            NetworkNotRoamingController(tracker = trackers.locationTracker),
            NetworkMeteredController(tracker = trackers.locationTracker),
            NetworkUnmeteredController(tracker = trackers.locationTracker),
            NetworkConstraintController(
                connManager = trackers.appContext
                    .getSystemService("connectivity") as ConnectivityManager
            )
        )
    }

    class ControllerNameMapper(arity: Int) : Lambda<CharSequence>(arity),
        Function1<ItemStore2, CharSequence> {
        override fun invoke(it: ItemStore2): CharSequence =
            it.javaClass.simpleName

        companion object {
            @JvmField
            val INSTANCE = ControllerNameMapper(1)
        }
    }

    class ConstraintStateFlow(
        val flows: Array<Flow<ConstraintState>>
    ) : Flow<ConstraintState> {

        /**
         * combine recomputes whenever any source emits, using each source's latest value.
         */
        override suspend fun collect(collector: FlowCollector<ConstraintState>) =
            combine(*flows) { states ->
                // The first state that is not "constraints met" wins
                val constraintState =
                    states.firstOrNull { it != ConstraintState.ConstraintsMet }
                // Null means every latest state is ConstraintsMet; for example [ConstraintsMet, X]
                // yields X, while [ConstraintsMet, ConstraintsMet] yields ConstraintsMet.
                if (constraintState == null)
                    ConstraintState.ConstraintsMet
                else
                    constraintState
            }.collect(collector = collector)
    }
}
