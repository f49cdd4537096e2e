// The airport pickup modal's location picker (AirportPickupModal registers it through LocationPickerSubscriber).
// Joined: Origin.RegularOrigin is SearchOrigin.RegularOrigin; RideScreen.getRideContext is its rideContext;
// resolveLocation(referencePlace, analyticsName, onSelectorPlace) is the build's resolveLocation(reference, locale,
// result), the resolved site handed on; RideScreenAction.Open(context, origin) is OriginAction.Update (the ride's
// pickup origin built from a picked place: a guess by its shape). Written: LocationAction.Pick (nothing sends it).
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
                locationPickerDelegate.resolveLocation(point, null) { result ->
                    result.getOrNull()?.site?.let(::openCatalog)
                }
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
        val args = SearchOrigin.RegularOrigin(origin)
        dispatch(OriginAction.Update(rideContextSource.rideContext, args))
    }
}
