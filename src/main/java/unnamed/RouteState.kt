/*
 * Route state usable as a location catalog item. The vehicle list's toString reports only how many
 * markers it holds.
 */
package unnamed

import com.ixratia.app.obj.VehicleMarker

sealed class RouteState : LocationCatalogItem {
    data class VehicleListState(
        val vehicles: List<VehicleMarker>,
        override val context: RideContext?
    ) : RouteState() {
        override fun toString(): String {
            return "${javaClass.simpleName}(vehicles.size=${vehicles.size})"
        }
    }
}
