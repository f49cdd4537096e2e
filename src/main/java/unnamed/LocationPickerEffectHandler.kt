package unnamed

import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor

// The first commit's airports loader. Joined: PickerAction / LocationPickerAction are LocationAction (the airports
// step's actions, its CurrentPosition sent by OtherCitiesView each time it shows); CountryGroup is CountryCatalog and
// its airports the cities (the nearest city's name is the current one); Store is ReduxStore, its handlers the
// middlewares and a Holder the (type, middleware) pair; State/RideState are AppState, IAction Action. The site branch:
// LocationResolveInteractor.resolveLocation(source, refType) is its reverseLocation (a point and where it came from),
// the nearby places its answer's zones; RideScreen.timeFor is zonesFiltrationTime, refSource's Airport is
// SearchType.Airport, RegularOrigin is SearchOrigin.RegularOrigin, CatalogState(..) is RideCatalogState.ForRoutePoint,
// FromAirports is RoutePoint.FromAirports and LocationAction.Site is HomeAction.GoToSite (the flight's landed dialog
// sends the same pair for the catalog and the other screens). Written: the NearbyFound branch (no file handles it;
// below).

class LocationPickerEffectHandler(
    private val rideContext: RideContext,
    private val coverageManager: CoverageManager,
    private val locationPicker: LocationResolveInteractor,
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

                    // An empty catalog yields no city, so nothing is selected.
                    groups.asSequence()
                        .map(CountryCatalog::cities)
                        .flatten()
                        .minByOrNull { airport -> distanceBetween(position, airport.center) }
                }?.name

                dispatch(LocationAction.Result(rideContext, groups, selected))
            }
            is LocationAction.SiteSelected -> {
                val place = action.place

                // Places other than sites dispatch nothing.
                if (place is Place.Site) {
                    val origin = SearchOrigin.RegularOrigin(place)
                    val ride = action.rideScreen
                    val screenTime = ride.zonesFiltrationTime(state)

                    fun refSource() = SearchType.Airport
                    val onLocationFound = { location: Place -> selectLocation(action.rideScreen, location) }
                    val onLocationNotResolved = { selectLocation(action.rideScreen, action.place) }

                    // Selection is reported before the nearby lookup, so it happens even if
                    // nothing is found.
                    dispatch(LocationAction.Selected(ride, place))
                    // Look up the places near the selected site before continuing
                    locationPicker.reverseLocation(
                        place.position,
                        "nearby"
                    ) { result ->
                        val nearby = result.getOrNull()?.zones.orEmpty()
                        if (nearby.isEmpty()) {
                            // With no nearby places the originally chosen place is used as is.
                            onLocationNotResolved()
                        } else {
                            dispatch(LocationAction.NearbyFound(ride, origin, screenTime, nearby, refSource(), onLocationFound))
                        }
                    }
                }
            }
            // Written (a guess, after LocationPickerMiddleware.pickSnappingSite): of the zones found near the site, those
            // valid at the screen's time that hold it give its nearest pickup snapping site, which is the location found;
            // without one the site is taken as chosen.
            is LocationAction.NearbyFound -> {
                val position = action.origin.site.position
                val snappingSite = action.nearby.filterTimeSensitiveZones(action.screenTime)
                    .firstContainingPointOrNull(position)
                    ?.findNearestSnappingSite(position, StopType.Pickup)
                action.onLocationFound(snappingSite?.site ?: action.origin.site)
            }
            else -> {}
        }

        // Always false, whatever the action.
        return false
    }

    /**
     * The next step depends on the screen type and whether the place has sub-locations.
     */
    fun selectLocation(ride: RideScreen, place: Place) {
        fun refSource() = SearchType.Airport
        fun addToPath(): Action {
            return when (ride) {
                is RideScreen.Catalog -> {
                    if (place.hasLocations()) {
                        // The cast assumes a place with locations is always a site; anything else
                        // throws here.
                        UiAction.ShowSiteSelector(RideCatalogState.ForRoutePoint(ride.rideContext, CatalogSession.PICKUP, refSource(), fromNearbyLocation = false, fromSearchInput = false), place as Place.Site)
                    } else {
                        RoutePoint.FromAirports(ride.rideContext, location = place)
                    }
                }
                else -> {
                    if (place.hasLocations()) {
                        UiAction.ShowSiteSelector(AirportPickupState(ride.rideContext), place as Place.Site)
                    } else {
                        HomeAction.GoToSite(ride.rideContext, place)
                    }
                }
            }
        }

        dispatch(addToPath())
    }
}
