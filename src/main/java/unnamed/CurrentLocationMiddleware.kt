/*
 * Starts and stops collecting location updates in response to permission actions, and dispatches
 * each update as ViewState2.Content. isRelevant does this work as a side effect and then declines
 * every action. Updates flow from LocationSource through LocationUpdateFlow, which maps them to
 * LocationState. Collection is launched into a scope that onStart replaces.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CurrentLocationMiddleware : ReduxComponent<Action, State>() {

    private val locationSource = LocationSource

    private var scope = MainScope()
    private var locationJob: Job = EmptyJob

    override fun onStart() {
        // Cancelling the old scope also cancels any job launched in it. That leaves locationJob
        // inactive, so a later grant can relaunch collection in the new scope.
        scope.cancel(null)
        scope = MainScope()
    }

    override fun isRelevant(action: Action, state: State): Boolean {
        if (action is PermissionResult.Update) {
            if (action.permissions.hasLocationPermission()) {
                requestLocationUpdates()
            } else {
                locationJob.cancel(null)
            }
        } else if (action is PermissionResult.LocationResult) {
            if (action.isAnyGranted()) {
                requestLocationUpdates()
            } else {
                locationJob.cancel(null)
            }
        }
        // Returns false for every action; permission handling happens entirely above.
        return false
    }

    fun requestLocationUpdates() {
        // An active job means collection is already running, so repeated grants do not start a
        // second collector.
        if (locationJob.isActive) return
        val flow = LocationUpdateFlow(locationSource.locationUpdates)
        locationJob = flow
            .onEach { state ->
                dispatch(ViewState2.Content(state))
            }
            .launchIn(scope)
    }

    /**
     * Maps each [LocationUpdate] of the source flow to a [LocationState].
     */
    private class LocationUpdateFlow(private val flow: Flow<LocationUpdate>) : Flow<LocationState> {

        override suspend fun collect(collector: FlowCollector<LocationState>) {
            // Wraps the downstream collector so that each upstream value is translated before it
            // is emitted, in the collecting coroutine.
            flow.collect(LocationFlowCollector(collector))
        }

        private class LocationFlowCollector(
            private val collector: FlowCollector<LocationState>
        ) : FlowCollector<LocationUpdate> {

            override suspend fun emit(value: LocationUpdate) {
                // The three LocationUpdate cases map one to one onto LocationState cases, and a
                // missing case keeps its reason.
                val newLocationState = when (value) {
                    LocationUpdate.Searching -> LocationState.Determining
                    is LocationUpdate.Found -> LocationState.LocationAvailable(value.location)
                    is LocationUpdate.Missing -> LocationState.NotAvailable(value.reason)
                }
                collector.emit(newLocationState)
            }

        }

    }

    override fun toString(): String = "CurrentLocationMiddleware"

}
