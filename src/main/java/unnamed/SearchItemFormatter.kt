// Written from its callers: CatalogSearchView (SearchItemFormatter(siteFormatter, ..., ids): the first commit's
// constructor also takes a SiteSelector and a PlacesRepository, left out there) and the pending
// unnamed/CatalogStateCollector (siteMapper.mapSearchTargets: the rows of the places found, for the route point
// searched for, numbered by the view's ids).
package unnamed

/** Turns a route point's search results into the catalog's site rows. */
class SearchItemFormatter(
    private val siteFormatter: SiteFormatter,
    private val ids: ItemIdAssigner,
) {
    /**
     * A row per place, in the order found: a site shows its title and subtitle, a reference its two lines; a site
     * with sub-sites shows the arrow. Picking a row sends the place as the search result for [type].
     */
    internal fun mapPlaces(rideContext: RideContext, type: CatalogSession, places: List<Place>, zones: List<Zone>?): List<CatalogSiteItem> =
        places.map { place ->
            val title = (if (place is Place.Site) siteFormatter.formatTitle(place) else place.line1).orEmpty()
            val subtitle = (if (place is Place.Site) siteFormatter.formatSubtitle(place) else place.line2).orEmpty()
            CatalogSiteItem(
                title = title,
                subtitle = subtitle,
                iconRes = null,
                action = RoutePoint.FromSearchResult(rideContext, type, place, zones),
                showArrow = place is Place.Site && place.hasLocations(),
                id = ids.idFor(place),
            )
        }
}
