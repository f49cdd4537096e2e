package unnamed;

import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState;

/**
 * Deferred action that picks the request's location for the catalog's session type, with an origin
 * carrying the request's cameFrom value.
 */
public final class CatalogSelectionTask implements Function0 {
    public final LocationPickerMiddleware controller;
    public final RoutePointState catalog;
    public final SearchOrigin.RegularOrigin resolver;
    public final LocationPickerMiddleware.PickedLocationInfo request;

    public CatalogSelectionTask(LocationPickerMiddleware locationPickerMiddleware, RoutePointState routePointState, SearchOrigin.RegularOrigin regularOrigin, LocationPickerMiddleware.PickedLocationInfo pickedLocationInfo) {
        this.controller = locationPickerMiddleware;
        this.catalog = routePointState;
        this.resolver = regularOrigin;
        this.request = pickedLocationInfo;
    }

    @Override
    public final Object invoke() {
        CatalogSession catalogSession = this.catalog.type;
        String cameFrom = this.request.cameFrom;
        SearchOrigin.RegularOrigin regularOrigin = this.resolver.withCameFrom3(cameFrom);
        LocationPickerMiddleware locationPickerMiddleware = this.controller;
        locationPickerMiddleware.pickLocationForSite(this.request.location, catalogSession, regularOrigin);
        // Returns Unit because Function0 must return a value; callers get no result from this
        // task.
        return Unit.INSTANCE;
    }
}
