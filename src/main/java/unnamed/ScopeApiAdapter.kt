/*
 * Casts list slots 0 and 1 to a scope and an API, then calls factory with both.
 */
package unnamed

class ScopeApiAdapter(val factory: AppScopePassengerApiFactory) : (List<Any?>) -> Any? {
	override fun invoke(args: List<Any?>): Any? {
		val scope = args[0] as AppCoroutineScope
		val api = args[1] as PassengerApi
		return factory(scope, api)
	}
}
