/*
 * Creates a new PublicKeySynchronizer from the scope, API client and key manager passed on each
 * call.
 */
package unnamed

object PassengerApiFactory : Function3<AppCoroutineScope, PassengerApi, RsaKeyManager, PublicKeySynchronizer> {
    override fun invoke(scope: AppCoroutineScope, client: PassengerApi, keyStore: RsaKeyManager): PublicKeySynchronizer {
        return PublicKeySynchronizer(scope, client, keyStore)
    }
}
