package unnamed

sealed class Destination3 : BottomSheetContract {

    data class GoToAirports(
        val airportCatalogSource: FlightSearchError,
        override val context: RideContext?,
    ) : Destination3(), StateGuard, RouteProvider {

        /**
         * Fixed key, the same for every GoToAirports whatever its fields.
         */
        override val routeKey: RouteKey = SheetAction2.AddAnnotation
    }

}
