package unnamed

internal sealed class Destination3 : BottomSheetContract {

    data class GoToAirports(
        val airportCatalogSource: FlightSearchError,
        override val context: RideContext?,
    ) : Destination3(), StateGuard {

        /**
         * Fixed transition, the same for every GoToAirports whatever its fields.
         */
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }

}
