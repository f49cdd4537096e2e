/*
 * Pairs a point-search route type with its list of zones.
 */
package unnamed

internal data class ZonesData(
    val pointSearchingType: Route,
    val zones: List<Zone>
)
