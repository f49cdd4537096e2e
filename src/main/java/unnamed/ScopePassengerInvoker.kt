/*
 * Calls the held factory with list items 0 and 1 cast to CoroutineScope and PassengerApi; a
 * shorter list or a mistyped item throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopePassengerInvoker(private val kFunc: CoroutineScopeFactory)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return kFunc(args[0] as CoroutineScope, args[1] as PassengerApi)
    }
}
