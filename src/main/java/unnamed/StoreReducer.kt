package unnamed

import com.ixratia.commons.architecture.countries.CountriesState

/** The countries store's reducer. */
object StoreReducer : Reducer<CountriesAction, CountriesState, CountriesState> {
    override fun reduce(action: CountriesAction, substate: CountriesState, context: CountriesState): CountriesState =
        when (action) {
            is CountriesAction.SelectCountry -> substate.copy(selected = action.country)
            is CountriesAction.CountriesLoaded -> substate.copy(selected = action.selected, countries = action.countries)
        }
}
