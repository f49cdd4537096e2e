// Written from its callers: the screens that show a place (CatalogSheet, Session, RideDetailsScreen, TransitHubsSheet,
// FavoriteLocationEditView, PickupSheetViewHolder, PlaceLabelFormatter) look a SiteFormatter up in the app's graph,
// and no file of the first commit implements it. AppDefinitions registers this one.
package unnamed

/**
 * The sites' texts for the screens that list places: a named site shows its name over its first address line, an
 * unnamed one its first line over its second. A site with neither has no texts (the callers fall back).
 */
object SiteTitles : SiteFormatter {
    override fun format(site: Place.Site) = site.line1
    override fun formatAddress(site: Place.Site) = site.line1
    override fun formatName(site: Place.Site) = site.name
    override fun formatTitle(site: Place.Site) = site.name ?: site.line1
    override fun formatSubtitle(site: Place.Site) = if (site.name != null) site.line1 else site.line2
    override fun formatDescription(site: Place.Site) = site.line1
    override fun fallbackName(): String? = null
}
