/*
 * Reads a CoroutineScope and a PassengerApi from indices 0 and 1 and returns what
 * PassengerScopedFactory builds.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopePassengerApiInvoker(private val factory: PassengerScopedFactory) : Function1<List<*>, Any> {
    override fun invoke(p1: List<*>): Any {
        val t1 = p1[0] as CoroutineScope
        val t2 = p1[1] as PassengerApi
        return factory(t1, t2)
    }
}
