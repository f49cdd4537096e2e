package unnamed;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block LocationPickerMiddleware.invokeWithSelectedRoute runs for a place picked from the catalog's search
 * results. A site found with no zones is picked directly, marked as coming from "search". Its other branches, a
 * location reference resolved to its site address and a site snapped within the zones found, wait in
 * SearchRequestHandler.2.java on the middleware's findSiteAddress (locateSite) and pickSnappingSite, whose handlers
 * (SiteAddressHandler, SiteTargetHandler) are in no file; until then such a pick does nothing. Joined: TwoArgFunction
 * -> Function2, Origin.RegularOrigin -> SearchOrigin.RegularOrigin, withCameFrom3 -> withCameFrom, the Kotlin alias
 * CatalogSession -> RoutePointType.
 */
public final class SearchRequestHandler implements Function2<RoutePointType, Place, Unit> {

    public final CatalogState repository;
    public final LocationPickerMiddleware searchService;
    public final RoutePoint.FromSearchResult state;

    public SearchRequestHandler(CatalogState repository, LocationPickerMiddleware searchService, RoutePoint.FromSearchResult state) {
        this.repository = repository;
        this.searchService = searchService;
        this.state = state;
    }

    /**
     * Both arguments must be non-null.
     */
    @Override
    public final Unit invoke(RoutePointType type1, Place location1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type1, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location1, "location");

        if (location1 instanceof Place.Site) {
            Collection aS = (Collection) this.state.getZones();
            // With zones null or empty, the site is picked directly and marked as coming from
            // "search".
            if (aS == null || aS.isEmpty()) {
                LocationPickerMiddleware middleware = this.searchService;
                SearchType.Search aSearch = SearchType.Search.INSTANCE;
                SearchOrigin.RegularOrigin aRegularOrigin = new SearchOrigin.RegularOrigin((Place.Site) location1);
                String aCameFrom3 = "search";
                middleware.pickLocationForSite(aSearch, type1, aRegularOrigin.withCameFrom(aCameFrom3));
            }
        }

        return Unit.INSTANCE;

    }

}
