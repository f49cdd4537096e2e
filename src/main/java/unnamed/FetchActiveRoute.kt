// Written from its caller, RouteSync.refreshRoutes (the first commit's FetchActiveRouteTask(controller, orderId), in
// no file): the tracked order's driver route, asked of ApiService2.getActiveRoute. GUESSES (nothing says more): the
// ETag of the last answer goes back as If-None-Match and a 304 is DriverRouteState.NotModified; the answer's
// rebuild_enabled is the route's isActive and its eta is in seconds.
package unnamed

import kotlin.time.Duration.Companion.seconds
import retrofit2.HttpException

suspend fun fetchActiveRoute(controller: RouteController, orderId: String): DriverRouteState {
    val response = controller.apiService.getActiveRoute(OrderId(orderId), controller.cachedRoute)
    if (response.code() == 304) return DriverRouteState.NotModified
    val body = response.body()
    if (!response.isSuccessful || body == null) throw HttpException(response)
    val route = RouteStatus(
        points = body.route?.pointList.orEmpty(),
        stops = body.stops,
        isActive = body.rebuild_enabled == true,
        bearing = body.bearing,
        eta = body.eta?.seconds,
    )
    controller.cachedRoute = response.headers()["ETag"]
    controller.routeState.set(route)
    return DriverRouteState.Route(route)
}
