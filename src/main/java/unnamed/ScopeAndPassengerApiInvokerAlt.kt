/*
 * Expects a CoroutineScope at index 0 and a PassengerV1Api at index 1 and returns the result of
 * PassengerV1PairFactory for the pair.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeAndPassengerApiInvokerAlt(private val factory: PassengerV1PairFactory) : Function1<List<*>, Any> {
    override fun invoke(p1: List<*>): Any {
        val first = p1[0] as CoroutineScope
        val second = p1[1] as PassengerV1Api
        return factory(first, second)
    }
}
