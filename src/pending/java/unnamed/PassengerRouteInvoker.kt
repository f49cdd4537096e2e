package unnamed

import kotlinx.coroutines.CoroutineScope

class PassengerRouteInvoker(@JvmField val factory: FavoriteLocationsProvider) :
    Function1<List<Any?>, Any?> {
    /**
     * All five list entries are cast before the flag is read. A malformed list therefore fails
     * even on the branch that ignores some of them.
     */
    override fun invoke(p1: List<Any?>): Any? {
        val scope = p1[0] as CoroutineScope
        val apiService = p1[1] as ApiService
        val apiService2 = p1[2] as ApiService2
        val favoriteLocationsApi = p1[3] as FavoriteLocationsApi
        val keyManager = p1[4] as RsaKeyManager
        // The "enc_fav_loc" toggle selects the encrypted implementation
        return if ((FeatureFlags.get("enc_fav_loc") as FeatureFlag).isEnabled()) {
            EncryptedFavoriteLocationsRepository(scope, apiService, favoriteLocationsApi, keyManager)
        } else {
            FavoriteLocationsRepository(scope, apiService, apiService2)
        }
    }
}
