/*
 * Adapts AuthModuleFactory to a list call: elements 0 to 2 must be the scope, AuthApi and
 * AuthApiV1, or a cast throws.
 */
package unnamed

class AuthTripleInvoker(private val factory: AuthModuleFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as AppCoroutineScope
        val t2 = it[1] as AuthApi
        val t3 = it[2] as AuthApiV1
        return factory(t1, t2, t3)
    }
}
