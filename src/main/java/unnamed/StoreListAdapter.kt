/*
 * Passes the first entry, cast to a countries ReduxStore, to factory; its type arguments are not
 * checked at runtime.
 */
package unnamed

import com.ixratia.commons.architecture.countries.CountriesState

class StoreListAdapter(val factory: StoreServiceFactory) : (List<Any?>) -> Any? {
	override fun invoke(payload: List<Any?>): Any? {
		val param = payload[0] as ReduxStore<CountriesState, CountriesAction>
		return factory(param)
	}
}
