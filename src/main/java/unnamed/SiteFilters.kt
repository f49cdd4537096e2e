package unnamed

import com.ixratia.wheely.R

object SiteFilters {

    @JvmStatic
    fun filterRecentSites(orders: List<Order>): ArrayList<Place.Site> {
        // Sites without an address are dropped here, so SiteKey's null-address hash is never
        // reached from this path.
        // An order's waypoints are its pickup, stops and dropoff (Order holds them under these
        // names).
        val siteKeys = orders.asSequence()
            .flatMap { listOf(it.pickup) + it.stops.orEmpty() + listOfNotNull(it.dropoff) }
            .filter(::recentSiteFilter)
            .map { SiteKey(it) }
            .toSet()
        // toSet keeps the first site seen for each address, in order of orders and waypoints.
        return siteKeys.mapTo(ArrayList(siteKeys.size)) { it.site }
    }

    private fun recentSiteFilter(site: Place.Site): Boolean =
        site.address != null

    @JvmStatic
    fun siteIconRes(site: Place.Site): Int? {
        val locationType = site.getLocationType()
        // Any other or missing location type has no icon.
        return when {
            locationType == "airport" -> R.drawable.airport_m
            locationType == "railway_hub" -> R.drawable.railway_m
            else -> null
        }
    }

    // Sites with the same address are treated as one entry
    class SiteKey(
        val site: Place.Site
    ) {
        /**
         * Keys match on address alone.
         */
        override fun equals(other: Any?): Boolean =
            site.address == (other as? SiteKey)?.site?.address

        override fun hashCode(): Int =
            site.address?.hashCode() ?: 13
    }
}
