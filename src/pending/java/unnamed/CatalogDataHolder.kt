package unnamed

/**
 * Each variant carries a mapTarget and a siteState. FlightNumber and ZonesRouteAdjust narrow the
 * filter to ListAction.FilterAction, while the other variants accept any ListAction.
 */
sealed class CatalogDataHolder {
    data class Catalog(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>, val pickupAdjust: Pickup?) : CatalogDataHolder()
    data class FlightNumber(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction.FilterAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>) : CatalogDataHolder()
    data class ZonesRouteAdjust(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction.FilterAction, val pickingContext: PickingState.PickingContext, val favoriteLocations: List<BookingInfo>) : CatalogDataHolder()
    data class FavoriteLocations(val mapTarget: MapTarget, val siteState: SiteState, val favoritePointType: FavoriteType) : CatalogDataHolder() {
        /**
         * This is declared in the body, so it is always DropAction and is left out of equals,
         * hashCode, copy and toString.
         */
        val pickPoint: ListAction.DropAction = ListAction.DropAction
    }
    data class ActiveRideClickOnMarker(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>, val pickupAdjust: Pickup?) : CatalogDataHolder()
    data class ConfirmationClickOnMarker(val mapTarget: MapTarget, val siteState: SiteState, val timeSensitiveZonesFilter: ListAction, val routePointType: CatalogSession, val favoriteLocations: List<BookingInfo>) : CatalogDataHolder()
}
