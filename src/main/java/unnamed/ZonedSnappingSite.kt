package unnamed

/**
 * A snapping point found for a position (SnappingZonesKt): the point's site, the point itself, the
 * regular zone holding it and, when that zone sits in a cluster, the cluster. Written from its
 * callers.
 */
data class ZonedSnappingSite(
    val site: Place.Site,
    val snappingPoint: SnappingPoint,
    val zone: Zone.RegularZone,
    val cluster: Zone.Cluster?,
)
