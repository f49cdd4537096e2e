// Written from its callers: RouteSync (the first commit's module that built it is lost; RideScreen2 builds it now with
// the screen's scope and the passenger API; refreshRoutes reads getActiveRouteJob, clear(), cachedRoute and
// routeState), GetRouteContinuation (its RouteFetchInteractor, joined here: the fetch reads the controller's apiService)
// and fetchActiveRoute (FetchActiveRouteTask, in no file). Only what they use: the scope the fetches run in, the API,
// the slots of the running ride-route and driver-route fetches, and the driver route's last answer. GUESS: cachedRoute
// is the ETag of the last driver route answered (sent back as If-None-Match; the API takes one) and routeState that
// route; no file says what the two held.
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a ride's route fetches in [scope] through [apiService]; [getRouteJob] is the running one. */
class RouteController(val scope: CoroutineScope, val apiService: ApiService2) {
    var getRouteJob: Job = Jobs.EMPTY
    var getActiveRouteJob: Job = Jobs.EMPTY
    var cachedRoute: ETag? = null
    val routeState = AtomicReference<RouteStatus?>(null)

    /** Stops the driver route's fetch and forgets its last answer (the ride route's fetch runs on). */
    fun clear() {
        getActiveRouteJob.cancel()
        cachedRoute = null
        routeState.set(null)
    }
}
