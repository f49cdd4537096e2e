// Written from its callers: FavoriteLocationFactory, PlaceLabelFormatter (buildPlaceLabel), ProfileViewController;
// the other callers (RideItemMapper, SearchUtils; pending DeliveryParametersSheet, SiteViewModelMapper, LocationFormatter,
// BranchFunction) name the same members under SiteFormatter or ClientService.
package unnamed

/**
 * Turns a site into the texts the screens show: its name, its address, a title and subtitle pair,
 * and a description for search. Each answer is null when the site has nothing to show for it.
 */
interface SiteFormatter {
    /** The site's address as one line (the label's subtitle), or null without one. */
    fun format(site: Place.Site): String?

    fun formatAddress(site: Place.Site): String?

    fun formatName(site: Place.Site): String?

    fun formatTitle(site: Place.Site): String?

    fun formatSubtitle(site: Place.Site): String?

    fun formatDescription(site: Place.Site): String?

    /** The title of a place that has neither name nor address. */
    fun fallbackName(): String?

    /** The title a site being saved shows before it has a label. */
    fun locationTitle(site: Place.Site): String? = formatTitle(site)

    companion object {
        /** The plain position of a site, for a site with no address. */
        @JvmStatic
        fun formatLocation(site: Place.Site): String =
            "${site.position.latitude}, ${site.position.longitude}"
    }
}

/** SiteFormatter under the name the profile's favourites and the location pickers ask the graph for. */
typealias ClientService = SiteFormatter
