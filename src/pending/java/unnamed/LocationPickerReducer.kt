// Waits: LocationAction.Pick is in no file (LocationAction is in src/main) and nothing sends a pick; it names Origin.RegularOrigin and
// RideScreen.getRideContext, in no file. Nothing registers it (the location picker's store is pending with
// LocationPickerEffectHandler.2.kt).
package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor

internal class LocationPickerReducer(
    private val rideContextSource: RideScreen,
    private val locationPickerDelegate: LocationResolveInteractor,
) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(action: Action2, state: State3): Boolean {
        // Throws ClassCastException for any action other than LocationAction.Pick.
        action as LocationAction.Pick
        state as AppState

        return when (val point = action.point) {
            is Place.LocationReference -> {
                // The reference is resolved first; the catalog opens once a site is known.
                locationPickerDelegate.resolveLocation(
                    referencePlace = point,
                    analyticsName = null,
                    onSelectorPlace = ::openCatalog,
                )
                // Returns false here, because the catalog opens only through the resolve callback.
                false
            }
            is Place.Site -> {
                openCatalog(point)
                // A site is already resolved, so the catalog opens at once.
                true
            }
        }
    }

    fun openCatalog(place: Place.Site) {
        // Marks the origin as coming from the catalog.
        val origin = place.withCameFrom("catalog")
        val args = Origin.RegularOrigin(origin)
        dispatch(RideScreenAction.Open(rideContextSource.getRideContext(), args))
    }
}
