/*
 * An immutable snapshot of everything the map draws: pickup, stops, dropoff, route with its diff
 * segments, the vehicle and vehicle markers, zones, display flags and the screen type.
 * Hand-written equals, hashCode and toString cover all twelve constructor properties, so snapshots
 * compare by content, including list contents, rather than by identity. Any new property must be
 * added to all three methods to keep that rule.
 */
package unnamed

import com.ixratia.app.obj.VehicleMarker

/**
 * Defaulted parameters sit between required ones, so callers that skip a default must pass the
 * following arguments by name.
 */
class MarkersUpdateInfo(
    val pickup: GeoPoint?,
    val zonesInfo: ZonesUpdateInfo?,
    val showPickupSnappingMarker: Boolean = false,
    val stops: List<GeoPoint>?,
    val dropoff: GeoPoint?,
    val route: List<GeoPoint>,
    val diff : List<MapRouteDiff.Segment> = emptyList(),
    val vehicle: Vehicle?,
    val showCurrentLocation: Boolean,
    val vehicles: List<VehicleMarker>,
    val mapIsInteractable: Boolean = true,
    val screenType: ScreenType,
) {
    /**
     * Properties are compared in declaration order, stopping at the first mismatch. Nullable ones
     * count as equal when both are null, and lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkersUpdateInfo) return false

        if (pickup != other.pickup) return false
        if (zonesInfo != other.zonesInfo) return false
        if (showPickupSnappingMarker != other.showPickupSnappingMarker) return false
        if (stops != other.stops) return false
        if (dropoff != other.dropoff) return false
        if (route != other.route) return false
        if (diff != other.diff) return false
        if (vehicle != other.vehicle) return false
        if (showCurrentLocation != other.showCurrentLocation) return false
        if (vehicles != other.vehicles) return false
        if (mapIsInteractable != other.mapIsInteractable) return false
        if (screenType != other.screenType) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold, with null contributing 0. This keeps equal snapshots
     * hashing equally. Stops of null versus emptyList() are unequal and also hash differently, 0
     * versus 1.
     */
    override fun hashCode(): Int {
        var result = pickup?.hashCode() ?: 0
        result = 31 * result + (zonesInfo?.hashCode() ?: 0)
        result = 31 * result + showPickupSnappingMarker.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + (dropoff?.hashCode() ?: 0)
        result = 31 * result + route.hashCode()
        result = 31 * result + diff.hashCode()
        result = 31 * result + (vehicle?.hashCode() ?: 0)
        result = 31 * result + showCurrentLocation.hashCode()
        result = 31 * result + vehicles.hashCode()
        result = 31 * result + mapIsInteractable.hashCode()
        result = 31 * result + screenType.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order, in the same form a data class would produce.
     */
    override fun toString(): String =
        "MarkersUpdateInfo(pickup=" + pickup + ", zonesInfo=" + zonesInfo + ", showPickupSnappingMarker=" +
            showPickupSnappingMarker + ", stops=" + stops + ", dropoff=" + dropoff + ", route=" + route +
            ", diff=" + diff + ", vehicle=" + vehicle + ", showCurrentLocation=" + showCurrentLocation +
            ", vehicles=" + vehicles + ", mapIsInteractable=" + mapIsInteractable + ", screenType=" + screenType + ")"
}
