/*
 * Closed set of location catalogs; the data variants carry the zones to search.
 */
package unnamed

sealed class LocationCatalog {

    data class PickupCatalog(
        val allZones: List<Zone?>,
        val routePointType: CatalogSession,
        val analyticsLocationType: SearchType
    ) : LocationCatalog() {

        /**
         * Only a PICKUP session maps to Pickup; every other session value maps to Dropoff.
         */
        val state = if (routePointType == CatalogSession.PICKUP) StopType3.Pickup else StopType3.Dropoff
    }

    data class FavoriteLocationCatalog(
        val allZones: List<Zone?>,
        val analyticsLocationType: SearchType,
        val pickerContext: FavoriteCatalogMappers
    ) : LocationCatalog() {

        val state = StopType3.Pickup
    }

    data class FlightTracking(
        val allZones: List<Zone?>,
    ) : LocationCatalog() {
    }

    data object Pickup : LocationCatalog()
}
