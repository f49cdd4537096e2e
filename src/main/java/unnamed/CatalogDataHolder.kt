/*
 * A closed set of marker-click events, each carrying the tapped MapTarget and SiteState, so an
 * exhaustive when must cover all six cases. The variants differ in the type of filter they hold,
 * and in whether they carry a route point type, a picking context, favorites or a pickup
 * adjustment.
 */
package unnamed

sealed class MapMarkerAction {
    data class CatalogMarkerClick(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>, val pickupAdjust: PickupAdjust?) : MapMarkerAction()
    data class FlightNumberMarkerClick(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction.FilterAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>) : MapMarkerAction()
    data class ZonesRouteAdjust(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction.FilterAction, val pickingContext: PickingState.PickingContext, val favoriteLocations: List<BookingInfo>) : MapMarkerAction()
    data class FavoriteLocationsMarkerClick(val mapTarget: MapTarget, val siteState: SiteState, val favoritePointType: FavoriteType) : MapMarkerAction() {
        /**
         * Declared in the body, so it is always the DropAction object and takes no part in equals,
         * hashCode, copy or toString.
         */
        val pickPoint: ListAction.DropAction = ListAction.DropAction
    }
    data class ActiveRideMarkerClick(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>, val pickupAdjust: PickupAdjust?) : MapMarkerAction()
    data class ConfirmationMarkerClick(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>) : MapMarkerAction()
}
