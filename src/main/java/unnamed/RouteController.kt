// Written from its callers: RouteSync (the first commit's module that built it is lost; RideScreen2 builds it now with
// the screen's scope and the passenger API) and GetRouteContinuation (its RouteFetchInteractor, joined here: the
// fetch reads the controller's apiService). Only what they use: the scope the fetches run in, the API, and the slot
// of the running route fetch.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs a ride's route fetches in [scope] through [apiService]; [getRouteJob] is the running one. */
class RouteController(val scope: CoroutineScope, val apiService: ApiService2) {
    var getRouteJob: Job = Jobs.EMPTY
}
