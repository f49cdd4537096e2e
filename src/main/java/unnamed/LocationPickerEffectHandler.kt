package unnamed

// The first commit's airports loader. Joined: PickerAction / LocationPickerAction are LocationAction (the airports
// step's actions, its CurrentPosition sent by OtherCitiesView each time it shows); CountryGroup is CountryCatalog and
// its airports the cities (the nearest city's name is the current one); Store is ReduxStore, its handlers the
// middlewares and a Holder the (type, middleware) pair; State/RideState are AppState, IAction Action. The handler's
// site branch (SiteSelected, selectLocation) and its LocationResolveInteractor parameter wait, commented,
// at the end of this file (names in no file).

class LocationPickerEffectHandler(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val positionProvider: (AppState) -> GeoPoint?
) : ReduxComponent<Action, State2>() {

    /**
     * Both casts throw if the handler gets any other action or state type.
     */
    override fun isRelevant(action: Action, state: State2): Boolean {
        action as LocationAction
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
                        .map(CountryCatalog::cities)
                        .reduce { acc, airports -> acc + airports }
                        .minByOrNull { airport -> distanceBetween(position, airport.center) }
                }?.name

                dispatch(LocationAction.Result(rideContext, groups, selected))
            }
            else -> {}
        }

        // Always false, whatever the action.
        return false
    }
}

// The rest of LocationPickerEffectHandler (first-commit lines kept as comments): the first commit's
// site branch. Waits: LocationAction.SiteSelected / Selected / NearbyFound / Site and AirportPickupState are in no
// file and nothing in the build sends SiteSelected (the rows' OtherCityClickListener is in no file); the
// LocationResolveInteractor it calls (resolveLocation(source, refType) { nearby: List<Place> -> }) has no such form in
// the build's interactor, and its caller's LocationService is in no file (OtherCitiesView.2.kt); ShowSiteSelector's
// CatalogState(rideContext, PICKUP, source, fromNearbyLocation, fromSearchInput) is not the build's CatalogState.
// Joins found: RideScreen.timeFor is zonesFiltrationTime, refSource's Airport is SearchType.Airport,
// RegularOrigin is SearchOrigin.RegularOrigin, Place.hasLocations is in SiteUtilsKt.
//
//import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
//
//    private val locationPicker: LocationResolveInteractor,   (constructor parameter, third)
//
//            is LocationAction.SiteSelected -> {
//                val place = action.place
//
//                // Places other than sites dispatch nothing.
//                if (place is Place.Site) {
//                    val origin = RegularOrigin(place)
//                    val ride = action.rideScreen
//                    val screenTime = ride.timeFor(state)
//
//                    fun refSource() = Airport
//                    val onLocationFound = { location: Place -> selectLocation(action.rideScreen, location) }
//                    val onLocationNotResolved = { selectLocation(action.rideScreen, action.place) }
//
//                    // Selection is reported before the nearby lookup, so it happens even if
//                    // nothing is found.
//                    dispatch(LocationAction.Selected(ride, place))
//                    // Look up the places near the selected site before continuing
//                    locationPicker.resolveLocation(
//                        source = place.position,
//                        refType = "nearby"
//                    ) { nearby: List<Place> ->
//                        if (nearby.isEmpty()) {
//                            // With no nearby places the originally chosen place is used as is.
//                            onLocationNotResolved()
//                        } else {
//                            dispatch(LocationAction.NearbyFound(ride, origin, screenTime, nearby, refSource(), onLocationFound))
//                        }
//                    }
//                }
//            }
//
//    /**
//     * The next step depends on the screen type and whether the place has sub-locations.
//     */
//    fun selectLocation(ride: RideScreen, place: Place) {
//        fun refSource() = Airport
//        fun addToPath(): Action {
//            return when (ride) {
//                is RideScreen.Catalog -> {
//                    if (place.hasLocations()) {
//                        // The cast assumes a place with locations is always a site; anything else
//                        // throws here.
//                        ShowSiteSelector(CatalogState(ride.rideContext, PICKUP, refSource(), fromNearbyLocation = false, fromSearchInput = false), place as Place.Site)
//                    } else {
//                        FromAirports(ride.rideContext, place)
//                    }
//                }
//                else -> {
//                    if (place.hasLocations()) {
//                        ShowSiteSelector(AirportPickupState(ride.rideContext), place as Place.Site)
//                    } else {
//                        LocationAction.Site(ride.rideContext, place)
//                    }
//                }
//            }
//        }
//
//        dispatch(addToPath())
//    }
