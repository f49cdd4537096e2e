/*
 * Turns search results into SiteListItem rows. mapSites takes plain places, and mapTargets takes a
 * mix of favorites and places. Places go through toSiteViewModel for a possibly highlighted title,
 * a distance-based subtitle and an icon, while favorites build their text from the booking. Every
 * row copies catalog and topPlaces, marks the one equal to current as selected, and takes its id
 * from stableIdsHelper.
 */
package unnamed

import com.ixratia.wheely.R

/**
 * Both nullable formatters are optional: without distanceFormatter no distance appears, and
 * without highlighter titles stay plain.
 */
class SiteViewModelMapper(
    private val siteFormatter: ClientService,
    private val distanceFormatter: DistanceFormatter?,
    private val highlighter: SearchHighlighter?,
    private val stableIdsHelper: ItemIdAssigner,
) {
    data class SiteViewModel(
        val title: CharSequence,
        val subtitle: String?,
        val icon: Int?,
    )

    fun mapSites(
        catalog: CatalogSession,
        searchString: String,
        sites: List<Place>,
        topPlaces: List<Suggestion>?,
        current: Place?,
    ): List<SiteListItem> = buildList {
        /**
         * One row per site, in input order, and never with a booking.
         */
        sites.forEach {
            val siteViewModel = toSiteViewModel(
                site = it,
                siteFormatter = siteFormatter,
                distanceFormatter = distanceFormatter,
                searchString = searchString,
                highlighter = highlighter,
            )
            // A null current matches no row, so nothing is selected.
            add(
                SiteListItem(
                    site = it,
                    booking = null,
                    catalog = catalog,
                    suggestions = topPlaces,
                    title = siteViewModel.title,
                    subtitle = siteViewModel.subtitle,
                    icon = siteViewModel.icon,
                    isSelected = current == it,
                    itemId = stableIdsHelper.idFor(it),
                ),
            )
        }
    }

    fun mapTargets(
        catalog: CatalogSession,
        searchString: String,
        targets: List<SearchTarget>,
        topPlaces: List<Suggestion>?,
        current: Place?,
    ): List<SiteListItem> = buildList {
        // Also one row per target in input order; the two SearchTarget cases differ in where the
        // title, subtitle, icon and id come from.
        targets.forEach {
            add(
                when (it) {
                    is SearchTarget.Favorite -> {
                        // A null title from formatToTitleAndSubtitle becomes empty before
                        // highlighting.
                        val (title, subtitle) = formatToTitleAndSubtitle(
                            booking = it.booking,
                            siteFormatter = siteFormatter,
                        )

                        // The id comes from booking.id rather than the place. The subtitle puts
                        // distance first, so "3 km" and "Home" join as "3 km · Home".
                        SiteListItem(
                            site = it.booking.location,
                            booking = it.booking,
                            catalog = catalog,
                            suggestions = topPlaces,
                            title = highlighter?.highlight(searchString, title.orEmpty()) ?: title.orEmpty(),
                            subtitle = SiteViewModelMapper.joinParts(
                                it.booking.location.distance?.let { distance -> distanceFormatter?.invoke(distance) },
                                subtitle,
                            ),
                            icon = it.booking.icon,
                            isSelected = current == it.booking.location,
                            itemId = stableIdsHelper.idFor(it.booking.id),
                        )
                    }

                    is SearchTarget.Site -> {
                        // For a Site, the place sits in its searchString field, not in the search
                        // text argument.
                        val viewModel = toSiteViewModel(
                            site = it.searchString,
                            siteFormatter = siteFormatter,
                            distanceFormatter = distanceFormatter,
                            searchString = searchString,
                            highlighter = highlighter,
                        )

                        SiteListItem(
                            site = it.searchString,
                            booking = null,
                            catalog = catalog,
                            suggestions = topPlaces,
                            title = viewModel.title,
                            subtitle = viewModel.subtitle,
                            icon = viewModel.icon,
                            isSelected = current == it.searchString,
                            itemId = stableIdsHelper.idFor(it.searchString),
                        )
                    }
                },
            )
        }
    }

    companion object {
        private fun toSiteViewModel(
            site: Place,
            siteFormatter: ClientService,
            distanceFormatter: DistanceFormatter?,
            searchString: String?,
            highlighter: SearchHighlighter?,
        ): SiteViewModel {
            val formattedName = siteFormatter.formatName(site)

            // A null searchString or highlighter leaves the plain formatted name.
            val title = searchString?.let { highlighter?.highlight(searchString, formattedName) }
                ?: formattedName

            val subtitle = site.distance?.let { distanceFormatter?.invoke(it) }
            // Airports and railway hubs get an icon and only the distance subtitle. Other types
            // get no icon and the distance joined with formatDetails, so no distance with details
            // "Main St" gives "Main St".
            return when (site.getLocationType()) {
                "airport" -> SiteViewModel(title, subtitle, R.drawable.airport_m)
                "railway_hub" -> SiteViewModel(title, subtitle, R.drawable.railway_m)
                else -> SiteViewModel(title, joinParts(subtitle, siteFormatter.formatDetails(site)), null)
            }
        }

        /**
         * Separates the parts with a narrow no-break space and a middle dot, and returns null only
         * when both parts are null.
         */
        private fun joinParts(a: String?, b: String?): String? =
            if (a != null && b != null) "$a\u202F· $b" else a ?: b
    }
}
