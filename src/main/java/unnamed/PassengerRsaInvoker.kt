/*
 * Casts list entries 0 to 2 to CoroutineScope, ApiService and RsaKeyManager, in that order, and
 * returns the ShareOrderKeyInteractor that the factory builds from them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerRsaInvoker(@JvmField val factory: PassengerV1ServiceFactory) :
    Function1<List<Any?>, ShareOrderKeyInteractor> {
    override fun invoke(p1: List<Any?>): ShareOrderKeyInteractor {
        return factory(
            p1[0] as CoroutineScope,
            p1[1] as ApiService,
            p1[2] as RsaKeyManager
        )
    }
}
