/*
 * Decides which zones hold a geographic point, reduces zone lists to one zone per code depending
 * on time sensitivity, and finds snapping points within zones. Zones are either clusters of
 * regular zones or regular zones; both are flattened into FlatSnappingPoint triples that keep the
 * point, its regular zone and, for cluster members, the parent cluster. The nearest and by-id
 * searches run over those flattened lists and wrap a hit in a ZonedSnappingSite. Point-in-polygon
 * tests use a southward ray that crosses rhumb-line edges, and the point is inside when the
 * crossing count is odd.
 */
package unnamed

import unnamed.ListAction.DropAction
import unnamed.ListAction.FilterAction
import unnamed.Zone.Cluster
import unnamed.Zone.RegularZone
import kotlin.math.PI
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset

/**
 * Walks each polygon edge from the previous vertex (lat1, lng1) to the current one (lat2, lng2),
 * starting with the edge that closes the ring from the last vertex; an empty polygon contains
 * nothing.
 */
internal fun Zone.containPoint(geoPoint: GeoPoint): Boolean {
    val latitude = geoPoint.latitude
    val longitude = geoPoint.longitude
    val points = this.polygon.map(GeoPoint::toLatLng)
    val size = points.size
    if (size == 0) return false
    val lat3 = Math.toRadians(latitude)
    val lng3 = Math.toRadians(longitude)
    val last = points[size - 1]
    var lat1 = Math.toRadians(last.latitude)
    var lng1 = Math.toRadians(last.longitude)
    var intersections = 0
    for (point in points) {
        // Longitude difference wrapped into [-PI, PI)
        var dLng3 = lng3 - lng1
        if (!(dLng3 >= -PI) || !(dLng3 < PI)) {
            // For example a difference of 3π/2 becomes ((5π/2) mod 2π + 2π) mod 2π − π = −π/2.
            dLng3 = ((dLng3 + PI) % (2 * PI) + 2 * PI) % (2 * PI) - PI
        }
        // A point lying on a vertex counts as inside
        if (lat3 == lat1 && dLng3 == 0.0) return true
        val lat2 = Math.toRadians(point.latitude)
        val lng2 = Math.toRadians(point.longitude)
        var dLng2 = lng2 - lng1
        if (!(dLng2 >= -PI) || !(dLng2 < PI)) {
            dLng2 = ((dLng2 + PI) % (2 * PI) + 2 * PI) % (2 * PI) - PI
        }
        // Count the edges (rhumb lines) crossed by a ray going south from the point
        if ((!(dLng3 >= 0.0) || !(dLng3 >= dLng2)) && (!(dLng3 < 0.0) || !(dLng3 < dLng2)) &&
            !(lat3 <= -PI / 2) && !(lat1 <= -PI / 2) && !(lat2 <= -PI / 2) &&
            !(lat1 >= PI / 2) && !(lat2 >= PI / 2) && !(dLng2 <= -PI)
        ) {
            // Longitude differences are measured from lng1, so an edge with dLng2 of zero fails
            // both longitude range checks above and this division is never by zero; the range
            // checks are half-open so a shared vertex is counted for only one edge.
            val remaining = dLng2 - dLng3
            val linearLat = (lat2 * dLng3 + lat1 * remaining) / dLng2
            // With both endpoints in the northern hemisphere and the point below the straight
            // latitude-longitude interpolation, the edge is not counted and no Mercator work is
            // done.
            if (!(lat1 >= 0.0) || !(lat2 >= 0.0) || !(lat3 < linearLat)) {
                // With both endpoints in the southern hemisphere and the point on or above the
                // interpolation, or the point at the north pole, the edge is counted directly.
                if ((!(lat1 <= 0.0) || !(lat2 <= 0.0) || !(lat3 >= linearLat)) && !(lat3 >= PI / 2)) {
                    // Otherwise the Mercator y of the point is compared with the
                    // longitude-weighted blend of the endpoints' Mercator y values, along which a
                    // rhumb line is straight.
                    val mercator3 = Math.log(Math.tan(lat3 * 0.5 + PI / 4))
                    val mercator1 = Math.log(Math.tan(lat1 * 0.5 + PI / 4)) * remaining
                    if (mercator3 >= (Math.log(Math.tan(0.5 * lat2 + PI / 4)) * dLng3 + mercator1) / dLng2) {
                        intersections++
                    }
                } else {
                    intersections++
                }
            }
        }
        lat1 = lat2
        lng1 = lng2
    }
    // An odd number of crossings means inside.
    return (intersections and 1) != 0
}

/**
 * A zone without a timezone falls back to a fixed offset built by UtcOffset(null, null, 0).
 */
internal fun Zone.timeZone(): TimeZone =
    timezone?.let { TimeZone.of(it) } ?: FixedOffsetTimeZone(UtcOffset(null, null, 0))

/**
 * A null instant is kept, and filterTimeSensitiveZones then evaluates zones at the current time.
 */
internal fun TimeInstant?.toTimeSensitiveZonesFilter(): ListAction = FilterAction(this)

internal fun List<Zone>.filterZones(
    filter: ListAction,
    retainingZoneData: RetainingZoneData? = null,
): List<Zone> = when (filter) {
    DropAction -> dropTimeSensitiveZones(retainingZoneData)
    is FilterAction -> filterTimeSensitiveZones(filter.filterTime, retainingZoneData)
}

internal fun List<Zone>.dropTimeSensitiveZones(
    retainingZoneData: RetainingZoneData? = null,
): List<Zone> {
    // Keeps at most one zone per code, in the order each code first appears; a zone matching both
    // the retained code and id wins over the non-time-sensitive fallback.
    return this
        .groupBy(Zone::code)
        .flatMap { (zoneCode, collection) ->
            if (retainingZoneData != null && zoneCode == retainingZoneData.zoneCode && collection.any { it.id == retainingZoneData.zoneId }) {
                val retainedZone = collection.first { it.id == retainingZoneData.zoneId }
                return@flatMap listOf(retainedZone)
            }

            val fallbackZone = collection.firstOrNull { !it.isTimeSensitive }
            return@flatMap when (fallbackZone) {
                null -> emptyList()
                else -> listOf(fallbackZone)
            }
        }
}

internal fun List<Zone>.filterTimeSensitiveZones(
    instant: TimeInstant? = null,
    retainingZoneData: RetainingZoneData? = null,
): List<Zone> {
    // Within each code, an active time-sensitive zone is preferred, then the first
    // non-time-sensitive one, and a code with neither yields no zone.
    val filterTime = instant ?: TimeInstant.now()
    return this
        .groupBy(Zone::code)
        .flatMap { (zoneCode, collection) ->
            if (retainingZoneData != null && zoneCode == retainingZoneData.zoneCode && collection.any { it.id == retainingZoneData.zoneId }) {
                val retainedZone = collection.first { it.id == retainingZoneData.zoneId }
                return@flatMap listOf(retainedZone)
            }

            val timeSensitiveZone =
                collection.firstOrNull { it.isTimeSensitive && it.isActiveForTheTime(filterTime) }
            val fallbackZone = collection.firstOrNull { !it.isTimeSensitive }
            when {
                timeSensitiveZone != null -> listOf(timeSensitiveZone)
                fallbackZone == null -> emptyList()
                else -> listOf(fallbackZone)
            }
        }
}

/**
 * The smart cast picks the subtype-specific private overload, so a regular zone gets a null
 * cluster and cluster members get their parent.
 */
private fun Zone.toFlatSnappingPoints(type: StopType): List<FlatSnappingPoint> =
    when (this) {
        is Cluster -> toFlatSnappingPoints(type)
        is RegularZone -> toFlatSnappingPoints(type)
    }

private fun Zone.toAnyFlatSnappingPoints(): List<FlatSnappingPoint> =
    when (this) {
        is Cluster -> toAnyFlatSnappingPoints()
        is RegularZone -> toAnyFlatSnappingPoints()
    }

/**
 * Only the first zone containing the point is searched, and its snapping points are taken
 * regardless of stop type; no containing zone gives null.
 */
internal fun List<Zone>.findAnyNearestSnappingSite(geoPoint: GeoPoint): ZonedSnappingSite? =
    firstContainingPointOrNull(geoPoint)
        ?.toAnyFlatSnappingPoints()
        ?.findFlatSnappingPointsNearestSnappingSite(geoPoint)

internal fun Zone.findNearestSnappingSite(geoPoint: GeoPoint, pointSearchingType: StopType): ZonedSnappingSite? =
    toFlatSnappingPoints(pointSearchingType)
        .findFlatSnappingPointsNearestSnappingSite(geoPoint)

/**
 * Searches the matching-type snapping points of every zone together, so the nearest may come from
 * any zone.
 */
internal fun List<Zone>.findNearestSnappingSite(
    geoPoint: GeoPoint,
    pointSearchingType: StopType,
): ZonedSnappingSite? =
    flatMap { zoneCluster ->
        zoneCluster.toFlatSnappingPoints(pointSearchingType)
    }.findFlatSnappingPointsNearestSnappingSite(geoPoint)


internal fun List<Zone>.firstContainingPointOrNull(geoPoint: GeoPoint) =
    firstOrNull { it.containPoint(geoPoint) }

private fun RegularZone.toAnyFlatSnappingPoints(
    cluster: Cluster? = null,
): List<FlatSnappingPoint> =
    snapping_points.map { snappingPoint -> FlatSnappingPoint(snappingPoint, this, cluster) }

private fun Cluster.toAnyFlatSnappingPoints(): List<FlatSnappingPoint> =
    zones.flatMap { zone ->
        zone.toAnyFlatSnappingPoints(this)
    }

private fun Cluster.toFlatSnappingPoints(type: StopType): List<FlatSnappingPoint> =
    zones.flatMap { zone ->
        zone.toFlatSnappingPoints(type, this)
    }

private fun RegularZone.toFlatSnappingPoints(
    type: StopType,
    cluster: Cluster? = null,
): List<FlatSnappingPoint> =
    snapping_points
        .filter { it.restriction.locationsKnown.any { known -> known.value == type.value } }
        .map { snappingPoint -> FlatSnappingPoint(snappingPoint, this, cluster) }


/**
 * On equal distances minByOrNull keeps the earliest point in list order; an empty list gives null.
 */
private fun List<FlatSnappingPoint>.findFlatSnappingPointsNearestSnappingSite(geoPoint: GeoPoint): ZonedSnappingSite? =
    minByOrNull { distanceBetween(it.snappingPoint.place.position, geoPoint) }
        ?.let { (snappingPoint, zone, cluster) ->
            ZonedSnappingSite(
                site = snappingPoint.place,
                snappingPoint = snappingPoint,
                zone = zone,
                cluster = cluster,
            )
        }

/**
 * Concatenates the matching-type points of all zones in list order, so the first point with the id
 * wins.
 */
internal fun List<Zone>.findSnappingSiteById(snappingPointId: String, pointSearchingType: StopType) =
    fold(listOf<FlatSnappingPoint>()) { acc, zoneCluster ->
        acc + zoneCluster.toFlatSnappingPoints(pointSearchingType)
    }.findFlatSnappingPointsSnappingSiteById(snappingPointId)

private fun List<FlatSnappingPoint>.findFlatSnappingPointsSnappingSiteById(snappingPointId: String): ZonedSnappingSite? {
    return find { it.snappingPoint.id == snappingPointId }
        ?.let { (snappingPoint, zone, cluster) ->
            ZonedSnappingSite(
                site = snappingPoint.place,
                snappingPoint = snappingPoint,
                zone = zone,
                cluster = cluster,
            )
        }
}

internal fun Cluster.firstSnappingPointOrNull(
    pointSearchingType: StopType,
    zoneId: String
): ZonedSnappingSite? {
    // An id absent from this cluster's zones yields null; otherwise the first snapping point of
    // that zone with the requested type is returned, tagged with this cluster.
    val zone: RegularZone? = zones.firstOrNull { it.id == zoneId }
    return zone?.firstSnappingPointOrNull(pointSearchingType, this)
}

private fun RegularZone.firstSnappingPointOrNull(
    type: StopType,
    parent: Cluster?
): ZonedSnappingSite? =
    snapping_points
        .firstOrNull { it.restriction.locationsKnown.any { known -> known.value == type.value } }
        ?.let { snappingPoint ->
            ZonedSnappingSite(
                site = snappingPoint.place,
                snappingPoint = snappingPoint,
                zone = this,
                cluster = parent,
            )
        }
