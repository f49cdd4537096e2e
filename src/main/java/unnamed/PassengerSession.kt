/*
 * Bundles a scope and an API service with a replaceable job that starts as Jobs.EMPTY.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PassengerSession(
    val scope: CoroutineScope,
    val passengerApi: ApiService2,
) {
    var job: Job = Jobs.EMPTY
}
