package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * CardRepository's constructor, in the order ScopeAndPassengerApiInvoker hands the dependencies.
 * Written from its callers (ModuleLambda case 2, ScopeAndPassengerApiInvoker): no file of the first
 * commit holds it.
 */
object CardRepositoryFactory : (CoroutineScope, PassengerV1Api) -> CardRepository {
    override fun invoke(scope: CoroutineScope, api: PassengerV1Api): CardRepository = CardRepository(scope, api)
}
