package unnamed

/**
 * The airport pickup's airports step's actions (AirportsReducer). Written from its callers: the step's view
 * (OtherCitiesView) sends Start each time it shows. Guesses (the first commit's are lost): its loader
 * (LocationPickerEffectHandler) answers with the covered countries (Loaded), and a city's row opens its airports
 * (SelectCity).
 */
sealed class OtherCitiesAction : AirportSearchAction {
    data class Start(override val context: RideContext?) : OtherCitiesAction()

    data class Loaded(override val context: RideContext?, val data: List<CountryCatalog>, val currentCity: String?) : OtherCitiesAction() {
        override fun toString(): String = "Loaded(context=$context, data.size=${data.size}, currentCity=$currentCity)"
    }

    data class SelectCity(override val context: RideContext?, val city: String) : OtherCitiesAction()
}
