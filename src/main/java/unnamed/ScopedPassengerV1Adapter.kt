/*
 * Unpacks a CoroutineScope and a PassengerV1Api from list positions 0 and 1 and builds a
 * FavoriteLocationsController through ScopedPassengerV1Factory.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedPassengerV1Adapter(private val factory: ScopedPassengerV1Factory) : kotlin.jvm.functions.Function1<List<Any?>, FavoriteLocationsController> {

    override fun invoke(p1: List<Any?>): FavoriteLocationsController {
        val scope = p1[0] as CoroutineScope
        val api = p1[1] as PassengerV1Api
        return factory.invoke(scope, api)
    }

}
