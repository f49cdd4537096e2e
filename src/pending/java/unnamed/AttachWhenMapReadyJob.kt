/*
 * Once the host's map is ready, marks the presenter attached and loads the default vehicle filters
 * as its marker states. It then sets the tracker's position, padding, visibility and tag, attaches
 * the tracker to the map and refreshes the presenter's current state.
 */
package unnamed

public class AttachWhenMapReadyJob(
    private val pinPickupView: PinPickupPresenter
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        MapViewUtils.whenMapReady(pinPickupView.host.mapView, true) { map ->
            pinPickupView.attached = true
            pinPickupView.markerStates = VehicleFilters.defaultList.value as List<VehicleFilter>
            val visible = pinPickupView.visible
            val pinPickupTracker = pinPickupView.tracker

            val point = pinPickupView.pickupConfig
            // A position is set only when a pickup config exists; otherwise this job leaves the
            // tracker's position untouched.
            if (point != null) {
                pinPickupTracker.setPosition(GeoUtilsKt.toLatLng(point))
            }
            val vehicleType = VehicleFilter.NEAREST_AVAILABLE_VEHICLE

            pinPickupTracker.setPadding(110.0f)
            pinPickupTracker.setVisible(visible)
            pinPickupTracker.setTag(pinPickupView.tag)
            // Every tracker setting is applied before attach, and updateState runs only after
            // attach.
            pinPickupTracker.attach(map)
            pinPickupView.updateState(pinPickupView.currentState, false, true)
        }
    }
}
