// Written from its callers: LocationPickerMiddleware (a transit hub picked in the current city's sheet, for the
// catalog's selected route point).
package unnamed

/**
 * The block LocationPickerMiddleware.invokeWithSelectedRoute runs for a transit hub picked in the bottom sheet: as
 * the site selector's and the airports' handler (LocationTypeHandler) does for a site, the hub goes on as a regular
 * origin that came from the catalogue, under the sheet's analytics type (airport or railway).
 */
class TransitHubsHandler(
    val action: RoutePoint.FromTransitHubsBottomSheet,
    val catalog: CatalogState,
    val middleware: LocationPickerMiddleware,
) : (CatalogSession, Place) -> Unit {

    override fun invoke(type: CatalogSession, location: Place) {
        // The sheet lists sites only, so the picked place is the hub's site.
        val origin = SearchOrigin.RegularOrigin(location as Place.Site).withCameFrom(Place.Site.CAME_FROM_CATALOG)
        middleware.pickLocationForSite(action.analyticsLocationType, type, origin)
    }
}
