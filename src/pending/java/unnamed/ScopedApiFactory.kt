/*
 * Creates a RequestRepository from the scope, v1 API and key manager, in the order given.
 */
package unnamed

object ScopedApiFactory : ((AppCoroutineScope, PassengerV1Api, RsaKeyManager) -> RequestRepository) {
    override fun invoke(p1: AppCoroutineScope, p2: PassengerV1Api, p3: RsaKeyManager): RequestRepository {
        return RequestRepository(p1, p2, p3)
    }
}
