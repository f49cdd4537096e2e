/*
 * Filters and annotates recent search targets. A target whose search string has no match for the
 * query yields null. Otherwise, with an origin set, targets more than 1,000,000 metres from it are
 * dropped and the rest get a distance field. That distance is measured to the destination when one
 * is given, else to the origin.
 */
package unnamed

class RecentDistanceFilter(
    private val query: String,
    private val origin: GeoPoint?,
    private val destination: GeoPoint?,
    private val unitResolver: (GeoPoint) -> DistanceUnit,
) : Function1<SearchTarget, SearchTarget?> {
    override fun invoke(recent: SearchTarget): SearchTarget? {
        return if (QuoteSearch.findFirstMatch(query, recent.searchString) == null) {
            null
        } else {
            // Without an origin, a matching target is returned unchanged and its distance is left
            // alone.
            if (origin == null) {
                recent
            } else {
                var distanceInMeters = distanceBetween(recent.location.position, origin)
                // Targets farther than this from the origin (or with no valid distance) are dropped.
                if (!(distanceInMeters <= 1000000.0)) {
                    return null
                }
                if (destination != null) {
                    // The origin limit was already checked, so a target near the origin but far
                    // from the destination is still kept.
                    distanceInMeters = distanceBetween(recent.location.position, destination)
                }
                // A unit already on the target's location wins over the resolver. Example: 2,500 m
                // with a metersDivider of 1000 gives a value of 2.5.
                val unit = recent.location.distance?.unit ?: unitResolver(recent.location.position)
                val distanceField = Distance(distanceInMeters / unit.metersDivider, unit)
                when (recent) {
                    is SearchTarget.Favorite -> recent.copy(
                        favoriteLocation = recent.favoriteLocation.copy(
                            location = recent.favoriteLocation.location.copy(
                                distance = distanceField
                            )
                        )
                    )
                    is SearchTarget.Site -> recent.copy(
                        site = recent.site.copy(
                            distance = distanceField
                        )
                    )
                    // SearchTarget's private constructor allows no other kind.
                    else -> recent
                }
            }
        }
    }
}
