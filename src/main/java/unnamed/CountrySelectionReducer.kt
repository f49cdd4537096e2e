/*
 * Starts loading countries on the IO dispatcher when the component starts, with results dispatched
 * back. A selected country is saved to storage, and every action is reported as not relevant.
 */
package unnamed

import com.ixratia.commons.architecture.countries.CountriesState
import kotlinx.coroutines.Dispatchers

class CountrySelectionReducer(val countriesStore: AppEnvironment) : ReduxComponent<Action, State>() {

    override fun onStart() {
        val action: (Action) -> Unit = ::dispatch
        val store = countriesStore
        store.scope.launchWithCallback(action, dispatcher = Dispatchers.IO) {
            store.loadCountries()
        }
    }

    override fun isRelevant(action: Action, state: State): Boolean {
        // These casts throw if the store sends any other action or state type.
        action as CountriesAction
        state as CountriesState
        return when (action) {
            is CountriesAction.SelectCountry -> {
                // Saving here is a side effect; returning false leaves the action for other
                // handlers.
                countriesStore.countryStorage.lastSelectedCountry = action.country
                false
            }

            else -> false
        }
    }
}
