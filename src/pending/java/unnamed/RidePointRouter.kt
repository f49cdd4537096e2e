package unnamed

class RidePointRouter(
    val rideContext: RideContext,
    val confirmationMarkerClick: MapMarkerAction.ConfirmationMarkerClick,
) : RouteListener {
    override fun contextHolder() = EmptyContextHolder

    /**
     * A site picked on the map becomes a booking event carrying the clicked marker's route point
     * type.
     */
    override fun createSiteRoute(siteTarget: SearchOrigin): Action2 {
        return BookingEvent.SiteTargetPickedOnMap(
            rideContext,
            confirmationMarkerClick.routePointType,
            siteTarget
        )
    }
}
