/*
 * Casts element 0 to CoroutineScope and element 1 to PassengerV1Api and returns
 * CardRepositoryFactory's result for them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeAndPassengerApiInvoker(private val factory: CardRepositoryFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val p1 = it[0] as CoroutineScope
        val p2 = it[1] as PassengerV1Api
        return factory(p1, p2)
    }
}
