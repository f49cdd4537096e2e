package unnamed;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block LocationPickerMiddleware.invokeWithSelectedRoute runs for a place picked from the catalog's search
 * results: a location reference is resolved to its site address (the middleware's findSiteAddress, locateSite), a
 * site found with no zones is picked directly, marked as coming from "search", and one with zones is snapped within
 * them, a SiteTargetHandler picking the outcome. Joined: TwoArgFunction -> Function2, Origin.RegularOrigin ->
 * SearchOrigin.RegularOrigin, withCameFrom3 -> withCameFrom, the Kotlin alias CatalogSession -> RoutePointType,
 * findSiteAddress -> locateSite, the catalog's searchSessionId -> getSearchSessionId().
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
    public final Unit invoke(RoutePointType type, Place location) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");

        LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = new LocationPickerMiddleware.PickedLocationInfo("search", type, SearchType.Search.INSTANCE);
        // This local state is the repository, not the field; the zones used below come from
        // this.state.
        CatalogState state = this.repository;
        // The time is read once and shared by whichever branch runs.
        TimeInstant now = state.getCatalogContext().now();

        // A location reference is resolved to a site address, tagged with the search session id.
        if (location instanceof Place.LocationReference) {
            searchService.locateSite(
                    type,
                    (Place.LocationReference) location,
                    now,
                    true,
                    SearchType.Search.INSTANCE,
                    state.getSearchSessionId()
            );
        } else if (location instanceof Place.Site) {
            Collection zones = (Collection) this.state.getZones();
            // With zones null or empty, the site is picked directly and marked as coming from
            // "search".
            if (zones == null || zones.isEmpty()) {
                LocationPickerMiddleware middleware = this.searchService;
                SearchType.Search search = SearchType.Search.INSTANCE;
                SearchOrigin.RegularOrigin origin = new SearchOrigin.RegularOrigin((Place.Site) location);
                middleware.pickLocationForSite(search, type, origin.withCameFrom("search"));
            } else {
                // Otherwise it goes through snapping, and a SiteTargetHandler receives the outcome.
                searchService.pickSnappingSite(
                        this.state.getZones(),
                        new SearchOrigin.RegularOrigin((Place.Site) location),
                        now,
                        pickedLocationInfo,
                        true,
                        new SiteTargetHandler(this.searchService, pickedLocationInfo));
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;

    }

}
