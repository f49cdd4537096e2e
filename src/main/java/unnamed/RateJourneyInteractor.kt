package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Rates finished rides over the passenger v1 API: its callers fetch the ride not rated yet and cancel a
 * rating request through api.
 * Written from its callers (ModuleLambda case 2 through ScopeV1ApiFactory, CancelRatingSuspendLambda,
 * NotRatedOrderCoroutine): no file of the first commit holds it.
 */
class RateJourneyInteractor(
    private val scope: CoroutineScope,
    val api: ApiService,
)
