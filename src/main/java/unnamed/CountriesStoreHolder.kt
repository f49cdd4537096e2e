/*
 * Wraps the countries Redux store so it can be passed as one object.
 */
package unnamed

import com.ixratia.commons.architecture.countries.CountriesState

class CountriesStoreHolder(val store: ReduxStore<CountriesState, CountriesAction>)
