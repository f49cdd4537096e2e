package unnamed

internal class RecentsFetcher(
    private val sheet: FavoriteCatalogView
) {

    /**
     * Null means there is no order tariff or no active orders. An empty list means there were
     * orders but no recent sites. At most 50 items are returned.
     */
    suspend fun fetch(): List<SearchTarget>? {
        val activeTariff = sheet.store
            .state
            .getOrderTariff()
            ?: return null
        return activeTariff
            .activeOrders
            ?.let { orders ->
                buildList {
                    SiteFilters.filterRecentSites(orders)
                        .take(n = 50)
                        .map { it.toSearchItem(sheet.siteFormatter) }
                        .takeIf { it.isNotEmpty() }
                        ?.let { addAll(it) }
                }
            }
    }
}
