package unnamed

/**
 * Where the ride map aims. A new map state has the default target; hiding the map makes it unknown;
 * a camera move or a chosen pickup sets a position, marked when the user defined it. Written from
 * its callers.
 */
sealed interface MapTarget {

    data object Default : MapTarget

    data object Unknown : MapTarget

    data object UserLocation : MapTarget

    data class Position(val point: GeoPoint, val isDefinedByUser: Boolean) : MapTarget

    data class Location(val location: GeoPoint?, val center: Boolean) : MapTarget
}
