package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogAction
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The catalog sheet's searchable recents job (the first commit's CatalogSheetJob, lost, runs it from the sheet's init).
 * Joined: AppDispatchers.background -> Dispatchers.Default (as FavoriteRecentsLoader loads the favourite picker's),
 * OrderStateKt.getOrderTariff/getOrderDetails -> the AppState extensions, the user's bookings -> favorites,
 * ErrorReporter.createListBuilder/build -> buildList, the sheet's siteFormatterDelegate -> siteFormatter,
 * PlaceLabelFormatter.buildPlaceLabel -> BookingInfo.buildPlaceLabel, Sanitizer.clean -> StringUtils.normalize (as
 * toSearchItem cleans a site's texts for its key), SearchUtils.toSearchItem -> Place.Site.toSearchItem.
 */
class CatalogRecentsLoader(val catalog: CatalogSheet) {
    suspend fun load() {
        val filteredRecents = withContext(Dispatchers.Default) {
            val state = catalog.store.state
            val originFavorites = state.getOrderTariff()?.activeOrders
            val allSites = state.getOrderDetails()?.favorites
            // If either list is missing, null is dispatched instead of an empty list, so callers
            // must handle both.
            if (originFavorites == null || allSites == null) {
                return@withContext null
            }

            buildList<SearchTarget> {
                // Every booking becomes a Favorite item and comes first. These items are never capped,
                // and each search key is built from the cleaned label texts.
                val favoriteItems = allSites.map { site ->
                    val siteFormatter = catalog.siteFormatter
                    val label = site.buildPlaceLabel(siteFormatter)
                    val mainText = label.first?.let { StringUtils.normalize(it) }
                    val subText = label.second?.let { StringUtils.normalize(it) }
                    val searchKey = buildSearchKey(mainText, subText)
                    SearchTarget.Favorite(searchKey, site)
                }
                addAll(favoriteItems)

                // Recents only fill the slots left after the favorites, up to 50 items in total.
                val recentsLimit = (50 - favoriteItems.size).coerceAtLeast(0)
                // Filtering runs before take, so only kept sites count toward the limit. For example,
                // 12 favorites leave 38 recent slots, and 60 favorites leave none.
                val filteredSites = SiteFilters.filterRecentSites(originFavorites).take(recentsLimit)
                if (filteredSites.isNotEmpty()) {
                    addAll(filteredSites.map { site ->
                        site.toSearchItem(catalog.siteFormatter)
                    })
                }
            }
        }

        // This runs on the caller's context, after the background work has finished.
        catalog.dispatch(CatalogAction.UpdateSearchableRecents(catalog.rideContext, filteredRecents))
    }
}
