package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerRouteInvoker(@JvmField val factory: FavoriteLocationsProvider) :
    Function1<List<Any?>, Any?> {
    /**
     * All five list entries are cast before the factory runs, so a malformed list fails even
     * though the factory ignores some of them on each branch.
     */
    override fun invoke(p1: List<Any?>): Any? {
        return factory(
            p1[0] as CoroutineScope,
            p1[1] as ApiService,
            p1[2] as ApiService2,
            p1[3] as FavoriteLocationsApi,
            p1[4] as RsaKeyManager,
        )
    }
}
