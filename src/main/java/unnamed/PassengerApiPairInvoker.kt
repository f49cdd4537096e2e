/*
 * Calls the factory with list entries 0 and 1 cast to CoroutineScope and ApiService; a list with
 * fewer than two entries throws IndexOutOfBoundsException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerApiPairInvoker(@JvmField val factory: ScopeV1ApiFactory) :
    Function1<List<Any?>, Any?> {
    override fun invoke(p1: List<Any?>): Any? {
        return with(factory) {
            invoke(
                p1[0] as CoroutineScope,
                p1[1] as ApiService
            )
        }
    }
}
