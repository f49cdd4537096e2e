package unnamed;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

public final class SearchRequestHandler implements TwoArgFunction {

    public final CatalogState repository;
    public final LocationPickerMiddleware searchService;
    public final RoutePoint.FromSearchResult state;

    public SearchRequestHandler(CatalogState repository, LocationPickerMiddleware searchService, RoutePoint.FromSearchResult state) {
        this.repository = repository;
        this.searchService = searchService;
        this.state = state;
    }

    /**
     * Only two Place kinds are handled; any other subtype throws NoWhenBranchMatchedException.
     * Both arguments must be non-null.
     */
    @Override
    public final Object invoke(Object type, Object location) {
        CatalogSession type1 = (CatalogSession) type;
        Place location1 = (Place) location;

        ParameterChecks.checkNotNull(type1, "type");
        ParameterChecks.checkNotNull(location1, "location");

        LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = new LocationPickerMiddleware.PickedLocationInfo("search", type1, SearchType.Search.INSTANCE);
        // This local state is the repository, not the field; the zones used below come from
        // this.state.
        CatalogState state = this.repository;
        // The time is read once and shared by whichever branch runs.
        TimeInstant c = state.catalogContext.now();

        // A location reference is resolved to a site address, tagged with the search session id.
        if (location1 instanceof Place.LocationReference) {
            searchService.findSiteAddress(
                    type1,
                    (Place.LocationReference) location1,
                    c,
                    true,
                    SearchType.Search.INSTANCE,
                    state.searchSessionId
            );
        } else if (location1 instanceof Place.Site) {
            Collection aS = (Collection) this.state.zones;
            // With zones null or empty, the site is picked directly and marked as coming from
            // "search". Otherwise it goes through snapping, and a SiteTargetHandler receives the
            // outcome.
            if (aS == null || aS.isEmpty()) {
                LocationPickerMiddleware middleware = this.searchService;
                SearchType.Search aSearch = SearchType.Search.INSTANCE;
                Origin.RegularOrigin aRegularOrigin = new Origin.RegularOrigin((Place.Site) location1);
                String aCameFrom3 = "search";
                middleware.pickLocationForSite(aSearch, type1, aRegularOrigin.withCameFrom3(aCameFrom3));
            } else {
                searchService.pickSnappingSite(
                        this.state.zones,
                        new Origin.RegularOrigin((Place.Site) location1),
                        c,
                        pickedLocationInfo,
                        true,
                        new SiteTargetHandler(this.searchService, pickedLocationInfo));
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return UnitResult.INSTANCE;

    }

}
