package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import kotlinx.coroutines.withContext

class CatalogRecentsLoader(val catalog: CatalogSheet) {
    suspend fun load() {
        val filteredRecents = withContext(AppDispatchers.background) {
            val state = catalog.store.state
            val originFavorites = OrderStateKt.getOrderTariff(state)?.activeOrders
            val allSites = OrderStateKt.getOrderDetails(state)?.bookings
            // If either list is missing, null is dispatched instead of an empty list, so callers
            // must handle both.
            if (originFavorites == null || allSites == null) {
                return@withContext null
            }

            val finalItems = ErrorReporter.createListBuilder()

            // Every booking becomes a Favorite item and comes first. These items are never capped,
            // and each search key is built from the cleaned label texts.
            val favoriteItems = allSites.map { site ->
                val siteFormatter = catalog.siteFormatterDelegate.getValue(catalog, CatalogSheet.delegates[2]) as SiteFormatter
                val label = PlaceLabelFormatter.buildPlaceLabel(site, siteFormatter)
                val mainText = label.first?.let { Sanitizer.clean(it) }
                val subText = label.second?.let { Sanitizer.clean(it) }
                val searchKey = SearchUtils.buildSearchKey(mainText, subText)
                SearchTarget.Favorite(searchKey, site)
            }
            finalItems.addAll(favoriteItems)

            // Recents only fill the slots left after the favorites, up to 50 items in total.
            val recentsLimit = (50 - favoriteItems.size).coerceAtLeast(0)
            // Filtering runs before take, so only kept sites count toward the limit. For example,
            // 12 favorites leave 38 recent slots, and 60 favorites leave none.
            val filteredSites = SiteFilters.filterRecentSites(originFavorites).take(recentsLimit)
            if (filteredSites.isNotEmpty()) {
                finalItems.addAll(filteredSites.map { site ->
                    SearchUtils.toSearchItem(
                        site,
                        catalog.siteFormatterDelegate.getValue(catalog, CatalogSheet.delegates[2]) as SiteFormatter
                    )
                })
            }

            return@withContext ErrorReporter.build(finalItems)
        }

        // This runs on the caller's context, after the background work has finished.
        catalog.dispatch(CatalogAction.UpdateSearchableRecents(catalog.rideContext, filteredRecents))
    }
}
