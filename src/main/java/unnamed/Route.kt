package unnamed

/**
 * A route drawn on the map: its points in order, from the first to the last.
 */
data class Route(val pointList: List<GeoPoint>)
