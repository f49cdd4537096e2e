/*
 * Calls the held factory with list items 0, 1 and 2 cast to scope, PassengerApi and RSA key
 * manager; any later items are ignored.
 */
package unnamed

class AppScopePassengerKeyMapper(private val ctor: PassengerApiFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return ctor(args[0] as AppCoroutineScope, args[1] as PassengerApi, args[2] as WheelyRSAKeyManager)
    }
}
