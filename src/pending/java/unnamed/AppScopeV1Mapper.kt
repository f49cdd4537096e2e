/*
 * Calls the held factory with list items 0 to 2 cast to AppCoroutineScope, PassengerV1Api and RSA
 * key manager.
 */
package unnamed

class AppScopeV1Mapper(private val factory: ScopedApiFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return factory(args[0] as AppCoroutineScope, args[1] as PassengerV1Api, args[2] as WheelyRSAKeyManager)
    }
}
