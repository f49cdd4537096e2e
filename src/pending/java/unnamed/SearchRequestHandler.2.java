// The rest of SearchRequestHandler (src/main/java/unnamed/SearchRequestHandler.java): the first commit's branches
// that name what no file of the build holds. They wait on the middleware's findSiteAddress (LocationPickerMiddleware.2.kt's
// locateSite, its SiteAddressHandler lost) and pickSnappingSite (LocationPickerMiddleware.2.kt, its SiteTargetHandler
// lost; PickedLocationInfo.snappingMode has no SnappingMode), and on CatalogTarget.now() (the catalog's time; the
// build's CatalogTarget has no clock). In invoke, before the Site branch:
//
//        LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo = new LocationPickerMiddleware.PickedLocationInfo("search", type1, SearchType.Search.INSTANCE);
//        // This local state is the repository, not the field; the zones used below come from
//        // this.state.
//        CatalogState state = this.repository;
//        // The time is read once and shared by whichever branch runs.
//        TimeInstant c = state.catalogContext.now();
//
//        // A location reference is resolved to a site address, tagged with the search session id.
//        if (location1 instanceof Place.LocationReference) {
//            searchService.findSiteAddress(
//                    type1,
//                    (Place.LocationReference) location1,
//                    c,
//                    true,
//                    SearchType.Search.INSTANCE,
//                    state.searchSessionId
//            );
//        } else if (location1 instanceof Place.Site) {
//
// And in the Site branch, the else of "zones null or empty": otherwise it goes through snapping, and a
// SiteTargetHandler receives the outcome.
//
//            } else {
//                searchService.pickSnappingSite(
//                        this.state.zones,
//                        new Origin.RegularOrigin((Place.Site) location1),
//                        c,
//                        pickedLocationInfo,
//                        true,
//                        new SiteTargetHandler(this.searchService, pickedLocationInfo));
//            }
//        } else {
//            throw new NoWhenBranchMatchedException();
//        }
