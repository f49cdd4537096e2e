/*
 * Turns a chosen search origin into a RoutePoint.FromMap action, using the stored ride context and
 * the flight-number click's route point type; provider always returns TASE_RESULTS_FRAGMENT.
 */
package unnamed

class RideTargetProvider(
    val rideContext: RideContext,
    val action: MapMarkerAction.FlightNumberMarkerClick,
) : TargetProvider {
    override fun createTarget(siteTarget: SearchOrigin): Action {
        // Throws IllegalArgumentException when the click carries no route point type.
        val routePointType = action.routePointType
            ?: throw IllegalArgumentException("Required value was null.")
        val site = siteTarget.site
        return RoutePoint.FromMap(rideContext, routePointType, site)
    }

    override fun provider(): EmptyContextHolder<*> {
        return EmptyContextHolder.TASE_RESULTS_FRAGMENT
    }
}
