package unnamed

/**
 * The airport pickup's airports step's actions (AirportsReducer; the first commit's LocationAction, also named
 * PickerAction / LocationPickerAction by its handler). The step's view (OtherCitiesView) sends CurrentPosition each
 * time it shows; its loader (LocationPickerEffectHandler) answers with the covered countries and the nearest city
 * (Result). Written (a guess, the first commit's row actions are lost): a city's row opens its airports (SelectCity).
 * Written from the handler's site branch: an airport's row sends SiteSelected; the handler reports it Selected (the
 * step marks it as resolving) and, when zones are found near it, NearbyFound (with what to do with the location
 * found). The handler's LocationAction.Site is HomeAction.GoToSite. Written from its reader, the airport pickup modal's
 * LocationPickerReducer: Pick, a place picked for the ride (a site, or a reference to resolve first); nothing sends it.
 */
sealed class LocationAction : AirportSearchAction {
    data class CurrentPosition(override val context: RideContext?) : LocationAction()

    data class Result(override val context: RideContext?, val data: List<CountryCatalog>, val currentCity: String?) : LocationAction() {
        override fun toString(): String = "Result(context=$context, data.size=${data.size}, currentCity=$currentCity)"
    }

    data class Pick(override val context: RideContext?, val point: Place) : LocationAction()

    data class SelectCity(override val context: RideContext?, val city: String) : LocationAction()

    data class SiteSelected(val rideScreen: RideScreen, val place: Place) : LocationAction() {
        override val context: RideContext get() = rideScreen.rideContext
    }

    data class Selected(val rideScreen: RideScreen, val place: Place) : LocationAction() {
        override val context: RideContext get() = rideScreen.rideContext
    }

    data class NearbyFound(
        val rideScreen: RideScreen,
        val origin: SearchOrigin.RegularOrigin,
        val screenTime: TimeInstant?,
        val nearby: List<Zone>,
        val refSource: SearchType,
        val onLocationFound: (Place) -> Unit,
    ) : LocationAction() {
        override val context: RideContext get() = rideScreen.rideContext

        override fun toString(): String = "NearbyFound(context=$context, nearby.size=${nearby.size}, refSource=$refSource)"
    }
}
