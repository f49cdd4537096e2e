/*
 * Holds one snapping point together with its regular zone and the cluster it may belong to, in a
 * single flat record.
 */
package unnamed

data class FlatSnappingPoint(
    val snappingPoint: SnappingPoint,
    val zone: Zone.RegularZone,
    val cluster: Zone.Cluster?,
)
