/*
 * Casts element 0 to CoroutineScope and element 1 to PassengerApi and calls ScopedPassengerFactory
 * with them. A list in another order throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerApiScopeInvoker(private val factory: ScopedPassengerFactory) : Function1<List<*>, Any> {
    override fun invoke(p1: List<*>): Any {
        val token = p1[0] as CoroutineScope
        val userContact = p1[1] as PassengerApi
        return factory(token, userContact)
    }
}
