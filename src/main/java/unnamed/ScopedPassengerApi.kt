package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A passenger API user in a coroutine scope.
 * Written from its callers (ModuleLambda case 2, through PassengerScopedFactory): no file of the first
 * commit holds it.
 */
class ScopedPassengerApi(
    private val scope: CoroutineScope,
    private val passengerApi: PassengerApi,
)
