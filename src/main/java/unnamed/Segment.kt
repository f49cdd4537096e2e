/*
 * An immutable pair of geographic points, start and end, compared by value.
 */
package unnamed

data class Segment(
    val start: GeoPoint,
    val end: GeoPoint
)
