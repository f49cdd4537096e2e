package unnamed

// Written from its callers: RideScreen2 (its map binder, the first commit's RideMapBinder:
// built from the map wrapper, the map controller, the route binder, the bottom stack, the stacks'
// insets tracker and the ride context; bindViewModel starts its collectors in scope and sets
// store last, unbindViewModel cancels scope, resets the smart-fitting timer, runs and drops
// cancelAction and clears store) and the flows that read it for the ride context
// (FlowMapper/MappingCollector: the padding slice Padding; PickupPinStateFlow/PickupPinCollector,
// PickupPinStateFlow2, NotNullMapFlow, and ProviderFactory5's default case, the smart-fitting
// tick, which ProgressTimer runs).

import android.graphics.Rect
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

class PaddingState(
    val mapController: ReceiverHolder,
    val mapViewController: MapViewController,
    val routeBinder: RouteBinder,
    val bottomLayout: ViewStackFrameLayout,
    val insets: StackInsetsTracker,
    val rideContext: RideContext
) {
    /**
     * The slice of the ride's map state the map padding depends on: the finger holding the map,
     * a move by gesture, and a move to the current location.
     */
    data class Padding(
        val isPinned: Boolean,
        val movingByGesture: Boolean,
        val movingToCurrentLocation: GeoPoint?
    )

    private var currentScope = newScope()

    /**
     * The scope bindViewModel's collectors run in. unbindViewModel cancels it; the next bind gets
     * a fresh one.
     */
    val scope: CoroutineScope
        get() {
            if (!currentScope.isActive) {
                currentScope = newScope()
            }
            return currentScope
        }

    /** The bottom stack's bounds after each layout pass. */
    val layoutChanges = MutableStateFlow(Rect())

    /** Ticks the ride's smart map fitting (MapMovement.SmartMapFittingTicked). */
    val timer = ProgressTimer { ProviderFactory5(5, this).invoke() }

    /** Undoes what the last bind set up beyond its collectors; run once, then dropped. */
    var cancelAction: (() -> Unit)? = null

    /** The store while bound. */
    var store: ReduxStore<AppState, Action>? = null

    init {
        bottomLayout.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            layoutChanges.value = Rect(left, top, right, bottom)
        }
    }

    private fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
