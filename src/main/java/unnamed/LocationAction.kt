package unnamed

/**
 * The airport pickup's airports step's actions (AirportsReducer; the first commit's LocationAction, also named
 * PickerAction / LocationPickerAction by its handler). The step's view (OtherCitiesView) sends CurrentPosition each
 * time it shows; its loader (LocationPickerEffectHandler) answers with the covered countries and the nearest city
 * (Result). Written (a guess, the first commit's row actions are lost): a city's row opens its airports (SelectCity).
 * The handler's SiteSelected, Selected, NearbyFound and Site are in no file (commented at the end of LocationPickerEffectHandler.kt).
 */
sealed class LocationAction : AirportSearchAction {
    data class CurrentPosition(override val context: RideContext?) : LocationAction()

    data class Result(override val context: RideContext?, val data: List<CountryCatalog>, val currentCity: String?) : LocationAction() {
        override fun toString(): String = "Result(context=$context, data.size=${data.size}, currentCity=$currentCity)"
    }

    data class SelectCity(override val context: RideContext?, val city: String) : LocationAction()
}
