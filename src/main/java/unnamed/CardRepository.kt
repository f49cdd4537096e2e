package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The cards' repository over the passenger v1 API, in a coroutine scope.
 * Written from its callers (ModuleLambda case 2, through CardRepositoryFactory): no file of the first
 * commit holds it.
 */
class CardRepository(
    private val scope: CoroutineScope,
    private val api: ApiService,
)
