package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor

class LocationPickerEffectHandler(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val locationPicker: LocationResolveInteractor,
    private val positionProvider: (AppState) -> GeoPoint?
) : ReduxComponent<Action, State>() {

    /**
     * Both casts throw if the handler gets any other action or state type.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        action as PickerAction
        state as AppState

        when (action) {
            is LocationAction.CurrentPosition -> {
                val groups = coverageManager.catalog

                // Null when there is no current position or no airports; the result is still
                // dispatched with no selection.
                val selected = positionProvider(state)?.let { position ->
                    Logger.info("Airports current position $position")

                    // Sequence reduce throws on an empty sequence, so the catalog needs at least
                    // one group.
                    groups.asSequence()
                        .map(CountryGroup::airports)
                        .reduce { acc, airports -> acc + airports }
                        .minByOrNull { airport -> distanceBetween(position, airport.center) }
                }?.name

                dispatch(LocationAction.Result(rideContext, groups, selected))
            }
            is LocationAction.SiteSelected -> {
                val place = action.place

                // Places other than sites dispatch nothing.
                if (place is Place.Site) {
                    val origin = RegularOrigin(place)
                    val ride = action.rideScreen
                    val screenTime = ride.timeFor(state)

                    fun refSource() = Airport
                    val onLocationFound = { location: Place -> selectLocation(action.rideScreen, location) }
                    val onLocationNotResolved = { selectLocation(action.rideScreen, action.place) }

                    // Selection is reported before the nearby lookup, so it happens even if
                    // nothing is found.
                    dispatch(LocationAction.Selected(ride, place))
                    // Look up the places near the selected site before continuing
                    locationPicker.resolveLocation(
                        source = place.position,
                        refType = "nearby"
                    ) { nearby: List<Place> ->
                        if (nearby.isEmpty()) {
                            // With no nearby places the originally chosen place is used as is.
                            onLocationNotResolved()
                        } else {
                            dispatch(LocationAction.NearbyFound(ride, origin, screenTime, nearby, refSource(), onLocationFound))
                        }
                    }
                }
            }
        }

        // Always false, whatever the action.
        return false
    }

    /**
     * The next step depends on the screen type and whether the place has sub-locations.
     */
    fun selectLocation(ride: RideScreen, place: Place) {
        fun refSource() = Airport
        fun addToPath(): Action {
            return when (ride) {
                is RideScreen.Catalog -> {
                    if (place.hasLocations()) {
                        // The cast assumes a place with locations is always a site; anything else
                        // throws here.
                        ShowSiteSelector(CatalogState(ride.rideContext, PICKUP, refSource(), fromNearbyLocation = false, fromSearchInput = false), place as Place.Site)
                    } else {
                        FromAirports(ride.rideContext, place)
                    }
                }
                else -> {
                    if (place.hasLocations()) {
                        ShowSiteSelector(AirportPickupState(ride.rideContext), place as Place.Site)
                    } else {
                        LocationAction.Site(ride.rideContext, place)
                    }
                }
            }
        }

        dispatch(addToPath())
    }
}
