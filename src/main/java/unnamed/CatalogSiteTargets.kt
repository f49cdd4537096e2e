/*
 * Pickup location with an optional dropoff and an optional list of stops that may hold nulls.
 */
package unnamed

data class CatalogSiteTargets(
    val pickup: SearchOrigin,
    val dropoff: SearchOrigin?,
    val stops: List<SearchOrigin?>?
)
