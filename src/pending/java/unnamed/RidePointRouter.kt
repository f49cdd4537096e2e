// Why it waits: nothing in the build uses it. Its one caller, DispatchFunction2 case 4 (the confirmation's pick on
// the map), is pending, and the interface it implements (RouteListener: contextHolder, createSiteRoute) and the router it
// is handed to (PickOnMapRouter) are in no file.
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
