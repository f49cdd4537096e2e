/*
 * Replaces the overlay's route stop markers with one RouteStop per point, each tagged with the
 * view scope. create copies the captured fields into a fresh instance and stores the scope
 * argument, and invoke runs that instance right away.
 */
package unnamed

import kotlin.coroutines.Continuation

class ShowRouteStopsCoroutine(
  val overlay: RideMapViewOverlay,
  val stops: List<GeoPoint>,
  val screenType: ScreenType,
  continuation: Continuation<ShowRouteStopsCoroutine>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
  var scope: Any? = null

  override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
    val ic = ShowRouteStopsCoroutine(overlay, stops, screenType, completion as Continuation<ShowRouteStopsCoroutine>?)
    ic.scope = value
    return ic as Continuation<Unit>
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value as ViewScope, completion as Continuation<*>?) as ShowRouteStopsCoroutine).invokeSuspend(
      Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val viewScope = scope as ViewScope

    val map = overlay
    // Old markers are flushed before the new list is assigned.
    map.overlays?.forEach {
      it.flush()
    }

    map.overlays = stops.mapIndexed { index, point ->
      val catalogSession = MarkerTag.entries.getOrNull(index + 1)
      // The title uses the MarkerTag entry one past the index, prefixed by screen. For example,
      // index 0 on CONFIRMATION gives "confirmation_" plus the name of entries[1]. HOME or a
      // missing entry gives null.
      val title = catalogSession
          ?.let {
            val prefix = when (screenType) {
              ScreenType.HOME -> null
              ScreenType.CONFIRMATION -> "confirmation_"
              ScreenType.ACTIVE_RIDE -> "active_ride_"
            }

            prefix?.let { "$it${catalogSession.name}" }
          }

      RouteStop().also {
        // Indices 0 to 2 map to the three stops and every later index to DROPOFF, so with five
        // points the last two are both DROPOFF.
        it.kind = when (index) {
          0 -> RouteStopKind.STOP1
          1 -> RouteStopKind.STOP2
          2 -> RouteStopKind.STOP3
          else -> RouteStopKind.DROPOFF
        }

        it.location = point.toLatLng()
        it.isVisible = true
        it.title = title
        it.stopType = when (index) {
          0 -> StopType.STOP1
          1 -> StopType.STOP2
          2 -> StopType.STOP3
          else -> StopType.DROPOFF
        }.value

        it.scope = viewScope
      }
    }

    return Unit
  }
}
